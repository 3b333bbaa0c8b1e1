/*
 * Holds a resident's comment on a servicer's bid for an order: a level, text, service result, five
 * rated aspects each turned into a word, and the commenter's details. The commenter setters mirror
 * each value into a lazily created UserResident. Each aspect setter calls its word getter, which
 * looks the score up in the matching words array and caches the result, so the arrays must be set
 * before the scores. checkNull guards the ids and level a comment needs, and two Gson type tokens
 * decode one comment or a list.
 */
package com.selvoto.homeservicer.entity.order;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class CommentInfo implements Serializable
{
    /**
     * Json中Key
     */
    public static final String JSON_KEY = "commentInfo";

    /**
     * Picks a display name from sex: 0 appends the honorific for a man, 1 the one for a woman, and
     * any other value returns name as is. For example, name "A" with sex 1 gives "A女士". sex is
     * unboxed for the comparison, so it must be set.
     */
    public String getResdShowName()
    {
        if ( this.sex == 0 )
        {
            return this.name + "先生";
        }
        else
            if ( this.sex == 1 )
            {
                return this.name + "女士";
            }
            else
            {
                return this.name;
            }
    }

    private static final long serialVersionUID = -981255325328354135L;

    private Long id;

    private Long biddingId;

    public Long getBiddingId()
    {
        return biddingId;
    }

    public void setBiddingId( Long biddingId )
    {
        this.biddingId = biddingId;
    }

    public void setId( Long id )
    {
        this.id = id;
    }

    private Long residentId;

    private Long orderId;

    private Long servicerId;

    private Double bargainPrice;

    private String content;

    private String commentShowTime;

    private Integer serviceResult;

    private String serviceResultStr;

    private Integer level;

    private Date commentTime;

    private Long resdId;

    private String account;

    private String name;

    private Integer sex;

    private String cellphone;

    private String telphone;

    private String headpic;

    /**
     * sub_cmt has no setter, so it is filled only through direct field access, such as reflective
     * JSON decoding.
     */
    private Integer sub_cmt;
    
    // 更新评论的次数
    private Integer update_times;
    
    public Integer getYirong() {
		return yirong;
	}

	/**
	 * Stores the score, then calls getYirongword to cache its word. yirongwords_arr must already
	 * be set and hold an entry at that index, or the lookup throws.
	 */
	public void setYirong(Integer yirong) {
		this.yirong = yirong;
		getYirongword();
	}

    public Integer getGoutong() {
		return goutong;
	}

	/**
	 * As with setYirong, the word comes from goutongwords_arr, which must be set first.
	 */
	public void setGoutong(Integer goutong) {
		this.goutong = goutong;
		getGoutongword();
	}

	public Integer getTaidu() {
		return taidu;
	}

	/**
	 * As with setYirong, the word comes from taiduwords_arr, which must be set first.
	 */
	public void setTaidu(Integer taidu) {
		this.taidu = taidu;
		getTaiduword();
	}

	public Integer getJilv() {
		return jilv;
	}

	/**
	 * As with setYirong, the word comes from jilvwords_arr, which must be set first.
	 */
	public void setJilv(Integer jilv) {
		this.jilv = jilv;
		getJilvword();
	}

	public Integer getJineng() {
		return jineng;
	}

	/**
	 * As with setYirong, the word comes from jinengwords_arr, which must be set first.
	 */
	public void setJineng(Integer jineng) {
		this.jineng = jineng;
		getJinengword();
	}
	// 仪容值
	private Integer yirong;
	
	// 沟通值
	private Integer goutong;
	
	// 态度值
	private Integer taidu;
	
	// 技能值
	private Integer jineng;
	
	// 纪律值
    private Integer jilv;
    
    /**
     * Each words array maps a score, used as an index, to its word. For example, with
     * {"x","y","z"} a score of 2 yields "z".
     */
    private String[] yirongwords_arr;
    
    private String yirongword;
    
    private String[] goutongwords_arr;
    
    private String goutongword;
    
    private String[] taiduwords_arr;
    
    private String taiduword;
    
    private String[] jilvwords_arr;
    
    private String jilvword;
    
    private String[] jinengwords_arr;
    
    private String jinengword;
    
    public UserResident getResident()
    {
        return resident;
    }

    /**
     * Created on the first call of any commenter setter and kept in step with the flat fields by
     * those setters only.
     */
    private UserResident resident;

    public Integer getSub_cmt()
    {
        return sub_cmt;
    }

    public Long getId()
    {
        return id;
    }

    public Long getResidentId()
    {
        return residentId;
    }

    public void setResidentId( Long residentId )
    {
        this.residentId = residentId;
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

    public Double getBargainPrice()
    {
        return bargainPrice;
    }

    public void setBargainPrice( Double bargainPrice )
    {
        this.bargainPrice = bargainPrice;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent( String content )
    {
        this.content = content;
    }

    public Integer getLevel()
    {
        return level;
    }

    public void setLevel( Integer level )
    {
        this.level = level;
    }

    public Date getCommentTime()
    {
        return commentTime;
    }

    public String getCommentShowTime()
    {
        return commentShowTime;
    }

    public void setCommentShowTime( String commentShowTime )
    {
        this.commentShowTime = commentShowTime;
    }

    public Long getResdId()
    {
        return resdId;
    }

    /**
     * Like every commenter setter here, creates resident if it is still null and then copies the
     * value into it, so the flat field and the nested object agree after each call.
     */
    public void setResdId( Long resdId )
    {
        this.resdId = resdId;
        if ( resident == null )
        {
            resident = new UserResident();
        }
        resident.setId( resdId );
    }

    public String getAccount()
    {
        return account;
    }

    public void setAccount( String account )
    {
        this.account = account;
        if ( resident == null )
        {
            resident = new UserResident();
        }
        resident.setAccount( account );
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
        if ( resident == null )
        {
            resident = new UserResident();
        }
        resident.setName( name );
    }

    public Integer getSex()
    {
        return sex;
    }

    public void setSex( Integer sex )
    {
        this.sex = sex;
        if ( resident == null )
        {
            resident = new UserResident();
        }
        resident.setSex( sex );
    }

    public String getCellphone()
    {
        return cellphone;
    }

    public void setCellphone( String cellphone )
    {
        this.cellphone = cellphone;
        if ( resident == null )
        {
            resident = new UserResident();
        }
        resident.setCellphone( cellphone );
    }

    public String getTelphone()
    {
        return telphone;
    }

    public void setTelphone( String telphone )
    {
        this.telphone = telphone;
        if ( resident == null )
        {
            resident = new UserResident();
        }
        resident.setTelphone( telphone );
    }

    public String getHeadpic()
    {
        return headpic;
    }

    public void setHeadpic( String headpic )
    {
        this.headpic = headpic;
        if ( resident == null )
        {
            resident = new UserResident();
        }
        resident.setHeadpic( headpic );
    }

    public Integer getServiceResult()
    {
        return serviceResult;
    }

    /**
     * Derives the result text: 0 gives the cancelled text, and every other value gives the success
     * text. The argument is unboxed, so it must not be null. A later setServiceResultStr call
     * replaces the text.
     */
    public void setServiceResult( Integer serviceResult )
    {
        this.serviceResult = serviceResult;
        if ( serviceResult == 0 )
        {
            this.serviceResultStr = "服务取消";
        }
        else
        {
            this.serviceResultStr = "服务成功";
        }
    }

    public String getServiceResultStr()
    {
        return serviceResultStr;
    }

    public void setServiceResultStr( String serviceResultStr )
    {
        this.serviceResultStr = serviceResultStr;
    }

    /**
     * 评论实体的类型
     * @return
     */
    public static Type getTokenType()
    {
        return new TypeToken<CommentInfo>()
        {
        }.getType();
    }

    /**
     * 评论实体的列表类型
     * @return
     */
    public static Type getListTokenType()
    {
        return new TypeToken<List<CommentInfo>>()
        {
        }.getType();
    }

    public Integer getMaxUpdateTimes()
    {
        return maxUpdateTimes;
    }

    public void setMaxUpdateTimes( Integer maxUpdateTimes )
    {
        this.maxUpdateTimes = maxUpdateTimes;
    }

    public Integer maxUpdateTimes;
    
    public Integer getUpdate_times() {
		return update_times;
	}

	public void setUpdate_times(Integer update_times) {
		this.update_times = update_times;
	}


	/**
     * 清空评论人信息字段
     */
    public void clearResidentProp()
    {
        // Nulls only the seven flat commenter fields. residentId and the resident object built by
        // the setters stay as they were.
        resdId = null;
        account = null;
        name = null;
        sex = null;
        cellphone = null;
        telphone = null;
        headpic = null;
    }


    /**
     * 检查必须的字段
     * @param paramName
     * @throws Exception
     */
    public void checkNull( String paramName )
        throws Exception
    {
        // Checks in a fixed order and throws on the first missing field only. For example,
        // checkNull("c") with orderId and level both null fails with "param c property orderId can
        // not be null ".
        if ( residentId == null )
        {
            throw new Exception( String.format( "param %s property residentId can not be null ", paramName ) );
        }
        if ( orderId == null )
        {
            throw new Exception( String.format( "param %s property orderId can not be null ", paramName ) );
        }
        if ( servicerId == null )
        {
            throw new Exception( String.format( "param %s property servicerId can not be null ", paramName ) );
        }
        if ( level == null )
        {
            throw new Exception( String.format( "param %s property level can not be null ", paramName ) );
        }
        if ( biddingId == null )
        {
            throw new Exception( String.format( "param %s property biddingId can not be null ", paramName ) );
        }
    }

	/**
	 * Fills the word only while a score is present and no word is cached. Once cached, a later
	 * setYirong with a new score keeps the old word unless setYirongword(null) is called first.
	 */
	public String getYirongword() {
		if(yirong !=null && yirongword==null) {
			this.yirongword=this.yirongwords_arr[yirong];
		}
		return yirongword;
	}

	/**
	 * A word set directly overrides the lookup, and getYirongword returns it for as long as it is
	 * non-null.
	 */
	public void setYirongword(String yirongword) {
		this.yirongword = yirongword;
	}

	/**
	 * Same lazy lookup and caching as getYirongword, using goutongwords_arr.
	 */
	public String getGoutongword() {
		if(this.goutong !=null && this.goutongword ==null) {
			this.goutongword=this.goutongwords_arr[goutong];
		}
		return goutongword;
	}

	public void setGoutongword(String goutongword) {
		this.goutongword = goutongword;
	}

	/**
	 * Same lazy lookup and caching as getYirongword, using taiduwords_arr.
	 */
	public String getTaiduword() {
		if(this.taidu !=null&& this.taiduword==null) {
			this.taiduword=this.taiduwords_arr[taidu];
		}
		return taiduword;
	}

	public void setTaiduword(String taiduword) {
		this.taiduword = taiduword;
	}

	/**
	 * Same lazy lookup and caching as getYirongword, using jilvwords_arr.
	 */
	public String getJilvword() {
		if(this.jilv !=null&& this.jilvword ==null) {
			this.jilvword=this.jilvwords_arr[jilv];
		}
		return jilvword;
	}

	public void setJilvword(String jilvword) {
		this.jilvword = jilvword;
	}

	/**
	 * Same lazy lookup and caching as getYirongword, using jinengwords_arr.
	 */
	public String getJinengword() {
		if(this.jineng !=null && this.jinengword == null) {
			this.jinengword=this.jinengwords_arr[this.jineng];
		}
		return jinengword;
	}

	public void setJinengword(String jinengword) {
		this.jinengword = jinengword;
	}

	/**
	 * Returns the stored array itself, so changing its entries alters later lookups for words not
	 * yet cached.
	 */
	public String[] getYirongwords_arr() {
		return yirongwords_arr;
	}

	public void setYirongwords_arr(String[] yirongwords_arr) {
		this.yirongwords_arr = yirongwords_arr;
	}

	public String[] getGoutongwords_arr() {
		return goutongwords_arr;
	}

	public void setGoutongwords_arr(String[] goutongwords_arr) {
		this.goutongwords_arr = goutongwords_arr;
	}

	public String[] getTaiduwords_arr() {
		return taiduwords_arr;
	}

	public void setTaiduwords_arr(String[] taiduwords_arr) {
		this.taiduwords_arr = taiduwords_arr;
	}

	public String[] getJilvwords_arr() {
		return jilvwords_arr;
	}

	public void setJilvwords_arr(String[] jilvwords_arr) {
		this.jilvwords_arr = jilvwords_arr;
	}

	public String[] getJinengwords_arr() {
		return jinengwords_arr;
	}

	public void setJinengwords_arr(String[] jinengwords_arr) {
		this.jinengwords_arr = jinengwords_arr;
	}

}
