/*
 * Holds one servicer's bid on an order: status, price, text, sound link, the hiring, release and
 * reach dates, a location and a nested UserServicer. Each Date setter also derives a display
 * string through DateUtil.getDateShowString, and those three setters are the only way the
 * short-show-time fields change. equals, hashCode and toString all work over the same eleven core
 * fields. They leave out the display strings, flags, location, countrate and the servicer object.
 * getTokenType and getListTokenType supply the generic types Gson needs to decode one bid or a
 * list of bids.
 */
package com.selvoto.homeservicer.entity.order;

import com.google.gson.reflect.TypeToken;
import com.selvoto.homeservicer.login.bean.UserServicer;
import com.selvoto.homeservicer.util.DateUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class BiddingInfo implements Serializable
{
    /**
     * Json中Key
     */
    public static final String JSON_KEY = "biddingInfo";

    private static final long serialVersionUID = -2869104749426535323L;

    /**
     * The nested servicer is kept apart from servicerId. Setting either leaves the other
     * unchanged, and only servicerId counts in equals and hashCode.
     */
    public UserServicer getServicer()
    {
        return servicer;
    }

    public void setServicer( UserServicer servicer )
    {
        this.servicer = servicer;
    }

    private Long id;

    private Long orderId;

    private Long servicerId;

    private Integer biddingStatus;

    private Double price;

    private Double countrate;

    private String content;

    private String soundUrl;

    /**
     * The display forms of the three dates have no setters. They are filled only by setHiringTime,
     * setReleaseTime and setReachTime.
     */
    private String hiringShortShowTime;

    private String releaseShortShowTime;
    
    private String reachShortShowTime;

    public String getHiringShortShowTime()
    {
        return hiringShortShowTime;
    }

    public String getReleaseShortShowTime()
    {
        return releaseShortShowTime;
    }

    public String getReachShortShowTime()
    {
        return reachShortShowTime;
    }

    private Date hiringTime;

    private Date releaseTime;

    private Date reachTime;

    /**
     * Primitive int, so an unset read flag is 0 rather than null.
     */
    private int isRead;

    /**
     * timeStamp is a plain string, not derived from or tied to any of the three Date fields.
     */
    private String timeStamp;

    public String getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp( String timeStamp )
    {
        this.timeStamp = timeStamp;
    }

    public int getIsRead()
    {
        return isRead;
    }

    public void setIsRead( int isRead )
    {
        this.isRead = isRead;
    }

    private UserServicer servicer;

    public Long getId()
    {
        return id;
    }

    public void setId( Long id )
    {
        this.id = id;
    }

    public Long getOrderId()
    {
        return orderId;
    }

    public void setOrderId( Long orderId )
    {
        this.orderId = orderId;
    }

    public Long getServicerId()
    {
        return servicerId;
    }

    public void setServicerId( Long servicerId )
    {
        this.servicerId = servicerId;
    }

    public Integer getBiddingStatus()
    {
        return biddingStatus;
    }

    public void setBiddingStatus( Integer biddingStatus )
    {
        this.biddingStatus = biddingStatus;
    }

    public Double getPrice()
    {
        return price;
    }

    public void setPrice( Double price )
    {
        this.price = price;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent( String content )
    {
        this.content = content;
    }

    public String getSoundUrl()
    {
        return soundUrl;
    }

    public void setSoundUrl( String soundUrl )
    {
        this.soundUrl = soundUrl;
    }

    public Date getHiringTime()
    {
        return hiringTime;
    }

    /**
     * Stores the date, and refreshes hiringShortShowTime from it only when it is non-null. Passing
     * null clears hiringTime but leaves the previous display string unchanged.
     */
    public void setHiringTime( Date hiringTime )
    {
        this.hiringTime = hiringTime;
        if ( hiringTime != null )
        {
            this.hiringShortShowTime = DateUtil.getDateShowString( hiringTime );
        }
    }

    public Date getReleaseTime()
    {
        return releaseTime;
    }

    /**
     * Same pattern as setHiringTime, feeding releaseShortShowTime only for a non-null date.
     */
    public void setReleaseTime( Date releaseTime )
    {
        this.releaseTime = releaseTime;
        if ( releaseTime != null )
        {
            this.releaseShortShowTime = DateUtil.getDateShowString( releaseTime );
        }
    }

    public Date getReachTime()
    {
        return reachTime;
    }

    /**
     * Same pattern as setHiringTime, feeding reachShortShowTime only for a non-null date.
     */
    public void setReachTime( Date reachTime )
    {
        this.reachTime = reachTime;
        if ( reachTime != null )
        {
            this.reachShortShowTime = DateUtil.getDateShowString( reachTime );
        }
    }

    /**
     * updateCount takes part in equals and hashCode, so two bids differing only in update count
     * are unequal.
     */
    private Integer updateCount;

    public Integer getUpdateCount()
    {
        return updateCount;
    }

    public void setUpdateCount( Integer updateCount )
    {
        this.updateCount = updateCount;
    }

    /**
     * Boxed, so an unset reject flag is null, unlike the primitive isRead.
     */
    private Integer isReject;

    public Integer getIsReject()
    {
        return isReject;
    }

    public void setIsReject( Integer isReject )
    {
        this.isReject = isReject;
    }

    /**
     * 经度
     */
    protected Double lng;

    /**
     * 纬度
     */
    protected Double lat;

    public Double getLng()
    {
        return lng;
    }

    public void setLng( Double lng )
    {
        this.lng = lng;
    }

    public Double getLat()
    {
        return lat;
    }

    public void setLat( Double lat )
    {
        this.lat = lat;
    }

    /**
     * Mixes the eleven fields that equals compares, in a fixed order, using the usual
     * multiply-by-31 step, with 0 standing for a null field. For example, a bid with all eleven
     * fields null hashes to 31 to the 11th power, overflowed into an int.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( biddingStatus == null ) ? 0 : biddingStatus.hashCode() );
        result = prime * result + ( ( content == null ) ? 0 : content.hashCode() );
        result = prime * result + ( ( hiringTime == null ) ? 0 : hiringTime.hashCode() );
        result = prime * result + ( ( id == null ) ? 0 : id.hashCode() );
        result = prime * result + ( ( orderId == null ) ? 0 : orderId.hashCode() );
        result = prime * result + ( ( price == null ) ? 0 : price.hashCode() );
        result = prime * result + ( ( reachTime == null ) ? 0 : reachTime.hashCode() );
        result = prime * result + ( ( releaseTime == null ) ? 0 : releaseTime.hashCode() );
        result = prime * result + ( ( servicerId == null ) ? 0 : servicerId.hashCode() );
        result = prime * result + ( ( soundUrl == null ) ? 0 : soundUrl.hashCode() );
        result = prime * result + ( ( updateCount == null ) ? 0 : updateCount.hashCode() );
        return result;
    }

    /**
     * Two bids are equal only if they are the same concrete class and each of the eleven core
     * fields matches, with null matching only null. Price compares through Double.equals, so 0.0
     * and -0.0 count as different prices.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( this == obj )
            return true;
        if ( obj == null )
            return false;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // BiddingInfo.
        if ( getClass() != obj.getClass() )
            return false;
        BiddingInfo other = (BiddingInfo)obj;
        if ( biddingStatus == null )
        {
            if ( other.biddingStatus != null )
                return false;
        }
        else if ( !biddingStatus.equals( other.biddingStatus ) )
            return false;
        if ( content == null )
        {
            if ( other.content != null )
                return false;
        }
        else if ( !content.equals( other.content ) )
            return false;
        if ( hiringTime == null )
        {
            if ( other.hiringTime != null )
                return false;
        }
        else if ( !hiringTime.equals( other.hiringTime ) )
            return false;
        if ( id == null )
        {
            if ( other.id != null )
                return false;
        }
        else if ( !id.equals( other.id ) )
            return false;
        if ( orderId == null )
        {
            if ( other.orderId != null )
                return false;
        }
        else if ( !orderId.equals( other.orderId ) )
            return false;
        if ( price == null )
        {
            if ( other.price != null )
                return false;
        }
        else if ( !price.equals( other.price ) )
            return false;
        if ( reachTime == null )
        {
            if ( other.reachTime != null )
                return false;
        }
        else if ( !reachTime.equals( other.reachTime ) )
            return false;
        if ( releaseTime == null )
        {
            if ( other.releaseTime != null )
                return false;
        }
        else if ( !releaseTime.equals( other.releaseTime ) )
            return false;
        if ( servicerId == null )
        {
            if ( other.servicerId != null )
                return false;
        }
        else if ( !servicerId.equals( other.servicerId ) )
            return false;
        if ( soundUrl == null )
        {
            if ( other.soundUrl != null )
                return false;
        }
        else if ( !soundUrl.equals( other.soundUrl ) )
            return false;
        if ( updateCount == null )
        {
            if ( other.updateCount != null )
                return false;
        }
        else if ( !updateCount.equals( other.updateCount ) )
            return false;
        return true;
    }

    /**
     * Prints the same eleven fields. Dates appear through Date.toString, not through the short
     * display strings.
     */
    @Override
    public String toString()
    {
        return "BiddingInfo [id=" + id + ", orderId=" + orderId + ", servicerId=" + servicerId + ", biddingStatus="
               + biddingStatus + ", price=" + price + ", content=" + content + ", soundUrl=" + soundUrl
               + ", hiringTime=" + hiringTime + ", releaseTime=" + releaseTime + ", reachTime=" + reachTime
               + ", updateCount=" + updateCount + "]";
    }

    /**
     * 保姆报名实体的类型
     * @return
     */
    public static Type getTokenType()
    {
        // The empty anonymous subclass captures BiddingInfo as a runtime generic type, which Gson
        // takes to build a single bid from JSON.
        return new TypeToken<BiddingInfo>()
        {
        }.getType();
    }

    /**
     * 保姆报名实体的列表类型
     * @return
     */
    public static Type getListTokenType()
    {
        // Same technique for List<BiddingInfo>, so a JSON array decodes into typed bids instead of
        // generic maps.
        return new TypeToken<List<BiddingInfo>>()
        {
        }.getType();
    }

    /**
     * countrate is left out of equals, hashCode and toString.
     */
    public Double getCountrate()
    {
        return countrate;
    }

    public void setCountrate( Double countrate )
    {
        this.countrate = countrate;
    }

}
