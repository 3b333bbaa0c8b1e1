/*
 * Holds one home-service order as a plain serializable record. It carries the order's identity and
 * status codes, addresses and coordinates, bidding and bargaining figures, timings, fees, resident
 * contact details and map-query bounds. It also holds nested bid, resident and comment objects and
 * preformatted display strings. Apart from equals, hashCode and toString, every method reads or
 * writes one field directly, with no validation, copying or derived value. Any agreement between
 * fields, such as a status and its times or a price and its display text, is kept by whoever fills
 * the object. Identity rests on id alone.
 */
package com.selvoto.homeservicer.entity.order;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Because the class implements Serializable, each non-transient field that is non-null when
 * written must itself be serializable. That covers the nested BiddingInfo, UserResident,
 * CommentInfo and AcarusExtends objects and the List and array objects stored in photoUrls,
 * biddings, orderTypes and trackTypes; otherwise writing the order throws
 * NotSerializableException.
 */
public class OrderInfo implements Serializable {
    /**
     * A fixed stream id lets instances serialized before a compatible field change still be read
     * back. Changing this number makes every earlier stream fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2418899563073295234L;
    /**
     * These static final String constants are compile-time constants, so other classes that use
     * them get the text copied in at compile time. If the text changes, those classes keep the old
     * value until they are recompiled too.
     */
    public static final String ORDERID_KEY = "orderIdKey";
    public static final String JSON_KEY = "orderInfo";
    //服务类型
    public static final int SERVICETYPE_CLEAN = 0;
    /**
     * The service-type codes are not contiguous: 0, 1, 6 to 9, 90 to 93, 100 and 200. Nothing here
     * checks that serviceType holds one of them.
     */
    public static final int SERVICETYPE_REPAIR = 1;

    /**
     * Codes 6, 7 and 8 run on into 9, which is declared further down as
     * SERVICETYPE_DEINSECTIZATION. Declaration order is therefore not numeric order.
     */
    public static final int SERVICETYPE_LONG_CLEAN = 6;
    public static final int SERVICETYPE_NEW_HOME_CLEAN = 7;
    public static final int SERVICETYPE_INTERVIEW_LONG_CLEAN = 8;

    public static final int SERVICETYPE_WGJ_TOB_START = 90;
    public static final int SERVICETYPE_WGJ_PUBLIC_SCOPE = 90;
    public static final int SERVICETYPE_WGJ_REFUND_RENT = 91;
    public static final int SERVICETYPE_WGJ_WASTELAND = 92;
    public static final int SERVICETYPE_WGJ_METICULOUS_WASTELAND = 93;
    public static final int SERVICETYPE_WGJ_TOB_END = 93;

    /**
     * Declared before SINGLE although its value is larger. As with the other codes, only the
     * numeric value matters.
     */
    public static final int SERVICETYPE_COMPOUND_ORDER = 200;
    public static final int SERVICETYPE_SINGLE = 100;
    public static final int SERVICETYPE_DEINSECTIZATION = 9;

    /**
     * These are Chinese display labels. Nothing in this class maps a label to one of the numeric
     * codes above or writes one into orderTypeName, so any pairing is made where the object is
     * filled.
     */
    public static final String INTERVIEW = "包月钟点工面试";
    public static final String LONG_CLEAN = "包月钟点工";
    public static final String SINGLE_CLEAN = "日常保洁";
    public static final String NEWHOMECLEAN = "新居开荒";
    public static final String WIPEGLASS = "擦玻璃";
    public static final String DEINSECTIZATION = "深度除螨";
    public static final String COMPOUNDORDER = "复合订单";

    /**
     * A primitive long, so an order whose expiry was never set reads 0 rather than null. This
     * field is separate from the Date bidExpireTime, and setting one does not touch the other.
     */
    protected long bidExpire;//竞价过期时间

    /**
     * A primitive long, so getInterviewId returns 0, never null, when no interview was set. The
     * boxed lastId, by contrast, can be null.
     */
    protected long interviewId;

    /**
     * Returns the boxed value, which may be null. Arithmetic that auto-unboxes the result throws
     * NullPointerException in that case. The stored number is not linked to myBiddingPriceShow.
     */
    public Double getMyBiddingPrice() {
        return myBiddingPrice;
    }

    public void setMyBiddingPrice(Double myBiddingPrice) {
        this.myBiddingPrice = myBiddingPrice;
    }
    /**
     * 是否自动删除
     */
    private boolean autoDelete;

    /**
     * Nothing in this class reads trackTypes except its own getter and setter.
     */
    private String[] trackTypes;

    /**
     * Returns the stored array itself, and the setter keeps the caller's array. An element changed
     * through either reference is therefore seen by the order too.
     */
    public String[] getTrackTypes() {
		return trackTypes;
	}
	public void setTrackTypes(String[] trackTypes) {
		this.trackTypes = trackTypes;
	}

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getMyBiddingPriceShow() {
        return myBiddingPriceShow;
    }

    public void setMyBiddingPriceShow(String myBiddingPriceShow) {
        this.myBiddingPriceShow = myBiddingPriceShow;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getTransit() {
        return transit;
    }

    public void setTransit(String transit) {
        this.transit = transit;
    }

    /**
     * A primitive boolean, so a fresh instance reads false until setAutoDelete(true) is called.
     */
    public boolean isAutoDelete() {
        return autoDelete;
    }

    public void setAutoDelete(boolean autoDelete) {
        this.autoDelete = autoDelete;
    }

	/**
     * 到期时间
     */
    private Date bidExpireTime;

    /**
     * This is the only field that equals and hashCode consult. Changing it while the order sits in
     * a HashSet or is a HashMap key leaves the entry in the wrong bucket, so lookups for it fail.
     */
    protected Long id; //订单id

    protected Long residentId; //居民端用户id

    protected String content; //发布订单描述

    /**
     * A primitive int with an initial value of 0. A new instance therefore starts at 0 even if no
     * status is ever set.
     */
    protected int orderStatus = 0; //订单状态 0=已发布,1=已预约,4=预约完成未付款（会员中心显示）,6=已完成未评价，7=评价完成, 8=已取消 9已报名
    //如果订单ordertype =1,s（服务端）端订单状态 1 =待接单,2=待服务, 4=待完成,5=待评价, 7=已完成,8=取消订单,9=已报名,10=视为放弃

    protected String orderType; //订单类型  1:正常接单

    protected Date orderTime; //订单发布时间

    protected Date deleteTime; //删除时间

    private String feedback;

    protected String houseAddr; //居民端填写的门牌号

    protected Double addrLng; //地址坐标经度

    protected Double addrLat; //地址坐标维度

    protected String soundUrl; //录音文件路径

    protected Long biddingId; //最终竞价id

    protected Long inviteServId; // 定点服务人员id

    protected Date bargainTime; // 最近一次议价时间

    protected Double bargainPrice; // 议价价格

    protected Integer biddingCount; // 竞价数量

    /**
     * Held as plain text. No placeholder substitution or formatting of the bargain time or price
     * happens in this class.
     */
    protected String bargainDesc; //议价时间、{0} 人竞价 >   或 {0} 价格：{1} 元

    protected Double planPay;

    protected Double payoff;

    protected String detailAddr; // 详细地址

    protected Date planTime;

    protected Date completeTime;

    protected Date bookingTime;//预约时间

    protected Date endTime;//完成时间

    protected Date sortTime;//排序时间

    protected String orderNumber; //订单号

    protected Integer sendNum; //指派服务人员的总次数

    /**
     * A boxed Integer that may be null. It is meant to hold one of the SERVICETYPE_ codes, but any
     * integer is accepted.
     */
    protected Integer serviceType;

    protected Double serviceDuration;

    protected Integer houseSizeType; //房屋大小类型id

    protected Integer isDirect; //0系统派单；1：定点派单 2:恐龙派单

    protected Integer isRevise; //是否可以多次修改 0不能修改 1可以修改

    protected Long directServId; //定点派单的服务人员id

    protected Integer repeatInterval; //包时辰点工约定时间间隔

    /**
     * Stored without range checks. Its values share no constants with serviceType even where the
     * numbers coincide.
     */
    protected Integer cleanType; //清洁类型 101-周期性订单下单 102-周期性订单再下单 8-包月钟点工面试

    protected Integer isRenewal; //订单是否续单（状态为再下单、面试、再面试的订单）

    protected Long lastId; //对应的周期性订单id和面试id

    protected Long couponId; //优惠券id

    protected String couponDesc; //优惠券描述

    protected Integer scheduledHours;	//预约时长

    protected Date startServiceTime;    //开始服务时间

    protected Long inServiceTime;   //订单工作时长

    protected Double overtime;  //加班时长

    /**
     * Any Integer is accepted, including values outside the listed codes. No transition between
     * the states is enforced here.
     */
    protected Integer approved; //approved 0初始状态，1请假，2加班，3同意，4不同意，5修改输入金额，6修改同意，7修改不同意,8同意加班但是服务小于1个小时

    /**
     * Bean-style tools derive the property name advance_fee from getAdvance_fee. Renaming the
     * field or its accessor changes that property name. The same holds for overtime_fee, tip_fee,
     * servIncome_fee and order_extendid.
     */
    protected Double advance_fee;   //上岗费

    protected Double overtime_fee;  //加班费

    protected Date approveTime; //审核时间

    //保洁
    protected Long order_extendid;

    protected Double tip_fee;

    protected String gongjiaozhan;

    private Long resdId;    //居民id

    private String account; //居民手机号

    private String name;    //居民姓名

    private Integer sex;    //居民性别

    private String cellphone;   //居民手机号

    private String telphone;    //居民备用电话

    private String headpic; //居民头像

    /**
     * The four bounds are stored exactly as received. This class neither orders them (minLat <=
     * maxLat) nor tests addrLat or addrLng against them.
     */
    private Double minLat;  //地图前端传递过来的矩形 最小纬度

    private Double maxLat;  //地图前端传递过来的矩形 最大纬度

    private Double minLng;  //地图前端传递过来的矩形 最小经度

    private Double maxLng;  //地图前端传递过来的矩形 最大经度

    /**
     * Holds Integer codes, while the single orderType field is a String. Comparing the two needs
     * an explicit conversion.
     */
    private List<Integer> orderTypes;   //地图前端传递过来的订单类型数组

    private String timeStamp;   //S端加班上传操作码

    protected List<String> photoUrls; //图片路径集合

    /**
     * Kept by reference. The setter stores the caller's list and the getter hands it back, so list
     * changes made outside affect this order.
     */
    protected List<BiddingInfo> biddings;

    protected BiddingInfo inviteBidding;

    protected UserResident resident;

    protected CommentInfo comment;

    protected String orderTypeName;

    /**
     * These ShortShowTime strings are precomputed display text. Setting orderTime, completeTime,
     * bookingTime, endTime, planTime, bargainTime or approveTime does not update them.
     */
    protected String orderShortShowTime; //订单发布短时间

    protected String completeShortShowTime;

    protected String bookingShortShowTime;

    protected String endShortShowTime;

    protected String planShortShowTime;

    protected String bargainShortShowTime;

    /**
     * Not built from houseAddr or detailAddr here. Whoever fills the order supplies the joined
     * text.
     */
    protected String splicedAddr;

    protected String wxOpenId;

    protected String houseSizeTypeDesc;

    protected String repeatIntervalDesc; //周期性类型描述

    protected String cleanTypeDesc; //包时钟点工类型

    protected String approveShortShowTime; //审核时间

    protected Double totalFee; //加班状态为同意，但是工作时间小于1个小时可以用。

    private String reply;

    private Date replyTime;

    private String appendCmt;

    private Date appendTime;

    protected Integer weekTimes;

    protected Double servIncome_fee; //服务人员收入(预估)

    protected String cancelReason; // 用户取消订单的原因

    /**
     * A primitive long like bidExpire, so it reads 0 when never set.
     */
    protected long directBidExpire;

    protected String comefrom;//订单来源 为哪个用户投诉或者评价

    /**
     * A standalone amount. Nothing here relates it to planPay, payoff, bargainPrice or totalFee.
     */
    private Double price;//订单价格

    protected String orderTypePic;//订单类型对应图片

    protected Integer limitBidding; //是否限制竞价 0：不限制; 1：限制

    private Double bidDistance;//竞价距离

    public Double getBidDistance() {
        return bidDistance;
    }

    public void setBidDistance(Double bidDistance) {
        this.bidDistance = bidDistance;
    }

    /**
     * Only stored. The rule in the comment for what to show when there is no bid or unit price is
     * applied where the value is filled in.
     */
    protected Double lastUnitPrice; //我上次的竞价单价 无竞价显示原价格，无单价显示0元

    protected Double myBiddingPrice; //我的竞价  只服务端返回

    private String transit;     //公交路线

    /**
     * A ready-made display string. It is never recomputed from myBiddingPrice or lastUnitPrice, so
     * the two can drift apart if only one is updated.
     */
    protected String myBiddingPriceShow; //[XX元] 有单价显示单价，没有显示总价 小于 [X.0元] 有主价显示竞价主价，没有显示原价 无单价显示[0元] 结束 等于 [XX.00元 ][ X.0元 ][0元]

    private Long goodsbillId;   //工料单id

    private String goodsnumber; //工料单 订单编号

    /**
     * Any Integer is accepted, null included. The listed meanings are not checked in this class.
     */
    protected Integer cs; //缺省为0; 1：状态不明确无法变更;2:已经存在类型为用户发起的退款;3:活动发布未报名,4:等同于3,预留接口,5:已结算用户获到一部分款项

    /**
     * A stored day count, not a clock reading.
     */
    protected Integer currentTime;//距离下单多少天

    protected Integer zdmonthVersion;//1: 表示该包月钟点工订单为新下单模式，2:该订单为老的第一份订单

    /**
     * Kept by reference like the other nested objects, and printed through its own toString inside
     * toString below.
     */
    private AcarusExtends acarusExtends;

    public String getGongjiaozhan() {
		return gongjiaozhan;
	}

	public void setGongjiaozhan(String gongjiaozhan) {
		this.gongjiaozhan = gongjiaozhan;
	}

	public Long getResdId() {
		return resdId;
	}

	public void setResdId(Long resdId) {
		this.resdId = resdId;
	}

	public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public Double getMinLat() {
        return minLat;
    }

    public void setMinLat(Double minLat) {
        this.minLat = minLat;
    }

    public Double getMaxLat() {
        return maxLat;
    }

    public void setMaxLat(Double maxLat) {
        this.maxLat = maxLat;
    }

    public Double getMinLng() {
        return minLng;
    }

    public void setMinLng(Double minLng) {
        this.minLng = minLng;
    }

    public Double getMaxLng() {
        return maxLng;
    }

    public void setMaxLng(Double maxLng) {
        this.maxLng = maxLng;
    }

    public List<Integer> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(List<Integer> orderTypes) {
        this.orderTypes = orderTypes;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public List<BiddingInfo> getBiddings() {
        return biddings;
    }

    public void setBiddings(List<BiddingInfo> biddings) {
        this.biddings = biddings;
    }


    public BiddingInfo getInviteBidding() {
        return inviteBidding;
    }

    public void setInviteBidding(BiddingInfo inviteBidding) {
        this.inviteBidding = inviteBidding;
    }

    public UserResident getResident() {
        return resident;
    }

    public void setResident(UserResident resident) {
        this.resident = resident;
    }

    public CommentInfo getComment() {
        return comment;
    }

    public void setComment(CommentInfo comment) {
        this.comment = comment;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getOrderShortShowTime() {
        return orderShortShowTime;
    }

    public void setOrderShortShowTime(String orderShortShowTime) {
        this.orderShortShowTime = orderShortShowTime;
    }

    public String getCompleteShortShowTime() {
        return completeShortShowTime;
    }

    public void setCompleteShortShowTime(String completeShortShowTime) {
        this.completeShortShowTime = completeShortShowTime;
    }

    public String getBookingShortShowTime() {
        return bookingShortShowTime;
    }

    public void setBookingShortShowTime(String bookingShortShowTime) {
        this.bookingShortShowTime = bookingShortShowTime;
    }

    public String getEndShortShowTime() {
        return endShortShowTime;
    }

    public void setEndShortShowTime(String endShortShowTime) {
        this.endShortShowTime = endShortShowTime;
    }

    public String getPlanShortShowTime() {
        return planShortShowTime;
    }

    public void setPlanShortShowTime(String planShortShowTime) {
        this.planShortShowTime = planShortShowTime;
    }

    public String getBargainShortShowTime() {
        return bargainShortShowTime;
    }

    public void setBargainShortShowTime(String bargainShortShowTime) {
        this.bargainShortShowTime = bargainShortShowTime;
    }

    public String getSplicedAddr() {
        return splicedAddr;
    }

    public void setSplicedAddr(String splicedAddr) {
        this.splicedAddr = splicedAddr;
    }

    public long getBidExpire() {
        return bidExpire;
    }

    public void setBidExpire(long bidExpire) {
        this.bidExpire = bidExpire;
    }

    public long getDirectBidExpire() {
        return directBidExpire;
    }

    public void setDirectBidExpire(long directBidExpire) {
        this.directBidExpire = directBidExpire;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getHouseSizeTypeDesc() {
        return houseSizeTypeDesc;
    }

    public void setHouseSizeTypeDesc(String houseSizeTypeDesc) {
        this.houseSizeTypeDesc = houseSizeTypeDesc;
    }

    public String getRepeatIntervalDesc() {
        return repeatIntervalDesc;
    }

    public void setRepeatIntervalDesc(String repeatIntervalDesc) {
        this.repeatIntervalDesc = repeatIntervalDesc;
    }

    public String getCleanTypeDesc() {
        return cleanTypeDesc;
    }

    public void setCleanTypeDesc(String cleanTypeDesc) {
        this.cleanTypeDesc = cleanTypeDesc;
    }

    public String getApproveShortShowTime() {
        return approveShortShowTime;
    }

    public void setApproveShortShowTime(String approveShortShowTime) {
        this.approveShortShowTime = approveShortShowTime;
    }

    public Integer getLimitBidding() {
        return limitBidding;
    }

    public void setLimitBidding(Integer limitBidding) {
        this.limitBidding = limitBidding;
    }

    public Double getLastUnitPrice() {
        return lastUnitPrice;
    }

    public void setLastUnitPrice(Double lastUnitPrice) {
        this.lastUnitPrice = lastUnitPrice;
    }

    public Double getServIncome_fee() {
        return servIncome_fee;
    }

    public void setServIncome_fee(Double servIncome_fee) {
        this.servIncome_fee = servIncome_fee;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public Integer getCs() {
        return cs;
    }

    public void setCs(Integer cs) {
        this.cs = cs;
    }

    /**
     * Returns the stored field as loaded, not a value computed from the system time. It stays
     * whatever was last set or deserialized.
     */
    public Integer getCurrentTime() {
        return currentTime;
    }

    public Integer getIsRevise() {
        return isRevise;
    }

    public void setIsRevise(Integer isRevise) {
        this.isRevise = isRevise;
    }

    /**
     * Returns the same object that was set, so changes made through it show up in this order.
     */
    public AcarusExtends getAcarusExtends() {
        return acarusExtends;
    }

    public void setAcarusExtends(AcarusExtends acarusExtends) {
        this.acarusExtends = acarusExtends;
    }

    public Integer getZdmonthVersion() {
        return zdmonthVersion;
    }

    public void setZdmonthVersion(Integer zdmonthVersion) {
        this.zdmonthVersion = zdmonthVersion;
    }

    public long getInterviewId() {
        return interviewId;
    }

    public void setInterviewId(long interviewId) {
        this.interviewId = interviewId;
    }

    public Long getGoodsbillId() {
        return goodsbillId;
    }

    public String getGoodsnumber() {
        return goodsnumber;
    }

    public String getReply() {
        return reply;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public String getAppendCmt() {
        return appendCmt;
    }

    public Date getAppendTime() {
        return appendTime;
    }

    public Integer getWeekTimes() {
        return weekTimes;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    /**
     * Returns the Date field, which is null when unset. The long bidExpire returned by
     * getBidExpire is a separate value that defaults to 0.
     */
    public Date getBidExpireTime() {
        return bidExpireTime;
    }

    public Integer getIsRenewal() {
        return isRenewal;
    }

    public void setIsRenewal(Integer isRenewal) {
        this.isRenewal = isRenewal;
    }

    public Long getLastId() {
        return lastId;
    }

    public void setLastId(Long lastId) {
        this.lastId = lastId;
    }

    public void setBidExpireTime(Date bidExpireTime) {
        this.bidExpireTime = bidExpireTime;
    }

    /**
     * May return null for an order not yet given an id. Under equals, all such orders count as
     * equal to one another.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getResidentId() {
        return residentId;
    }

    public void setResidentId(Long residentId) {
        this.residentId = residentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Boxes the int field, so this getter never returns null.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * The Integer argument is auto-unboxed into the int field. Passing null therefore throws
     * NullPointerException instead of clearing the status.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public Double getAddrLng() {
        return addrLng;
    }

    public void setAddrLng(Double addrLng) {
        this.addrLng = addrLng;
    }

    public Double getAddrLat() {
        return addrLat;
    }

    public void setAddrLat(Double addrLat) {
        this.addrLat = addrLat;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public Long getBiddingId() {
        return biddingId;
    }

    public void setBiddingId(Long biddingId) {
        this.biddingId = biddingId;
    }

    public Long getInviteServId() {
        return inviteServId;
    }

    public void setInviteServId(Long inviteServId) {
        this.inviteServId = inviteServId;
    }

    public Date getBargainTime() {
        return bargainTime;
    }

    public void setBargainTime(Date bargainTime) {
        this.bargainTime = bargainTime;
    }

    public Double getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(Double bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public Integer getBiddingCount() {
        return biddingCount;
    }

    public void setBiddingCount(Integer biddingCount) {
        this.biddingCount = biddingCount;
    }

    public String getBargainDesc() {
        return bargainDesc;
    }

    public void setBargainDesc(String bargainDesc) {
        this.bargainDesc = bargainDesc;
    }

    public Double getPlanPay() {
        return planPay;
    }

    public void setPlanPay(Double planPay) {
        this.planPay = planPay;
    }

    public Double getPayoff() {
        return payoff;
    }

    public void setPayoff(Double payoff) {
        this.payoff = payoff;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public Date getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Date planTime) {
        this.planTime = planTime;
    }

    public Date getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

    public Date getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(Date bookingTime) {
        this.bookingTime = bookingTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getSortTime() {
        return sortTime;
    }

    public void setSortTime(Date sortTime) {
        this.sortTime = sortTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getSendNum() {
        return sendNum;
    }

    public void setSendNum(Integer sendNum) {
        this.sendNum = sendNum;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Double getServiceDuration() {
        return serviceDuration;
    }

    public void setServiceDuration(Double serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    public Integer getHouseSizeType() {
        return houseSizeType;
    }

    public void setHouseSizeType(Integer houseSizeType) {
        this.houseSizeType = houseSizeType;
    }

    public Integer getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(Integer isDirect) {
        this.isDirect = isDirect;
    }

    public Long getDirectServId() {
        return directServId;
    }

    public void setDirectServId(Long directServId) {
        this.directServId = directServId;
    }

    public Integer getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(Integer repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public Integer getCleanType() {
        return cleanType;
    }

    public void setCleanType(Integer cleanType) {
        this.cleanType = cleanType;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public Integer getScheduledHours() {
        return scheduledHours;
    }

    public void setScheduledHours(Integer scheduledHours) {
        this.scheduledHours = scheduledHours;
    }

    public Date getStartServiceTime() {
        return startServiceTime;
    }

    public void setStartServiceTime(Date startServiceTime) {
        this.startServiceTime = startServiceTime;
    }

    public Long getInServiceTime() {
        return inServiceTime;
    }

    public void setInServiceTime(Long inServiceTime) {
        this.inServiceTime = inServiceTime;
    }

    public Double getOvertime() {
        return overtime;
    }

    public void setOvertime(Double overtime) {
        this.overtime = overtime;
    }

    public Integer getApproved() {
        return approved;
    }

    public void setApproved(Integer approved) {
        this.approved = approved;
    }

    public Double getAdvance_fee() {
        return advance_fee;
    }

    public void setAdvance_fee(Double advance_fee) {
        this.advance_fee = advance_fee;
    }

    public Double getOvertime_fee() {
        return overtime_fee;
    }

    public void setOvertime_fee(Double overtime_fee) {
        this.overtime_fee = overtime_fee;
    }

    public Date getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(Date approveTime) {
        this.approveTime = approveTime;
    }

    public Long getOrder_extendid() {
        return order_extendid;
    }

    public void setOrder_extendid(Long order_extendid) {
        this.order_extendid = order_extendid;
    }

    public Double getTip_fee() {
        return tip_fee;
    }

    public void setTip_fee(Double tip_fee) {
        this.tip_fee = tip_fee;
    }

    /**
     * Hashes id alone, so it stays consistent with equals. Example: id = 5L gives Long.hashCode 5
     * and a result of 31 * 1 + 5 = 36. A null id gives 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass rather than instanceof means an instance of a subclass never equals a plain
        // OrderInfo with the same id. This keeps the comparison symmetric in both directions.
        if (getClass() != obj.getClass())
            return false;
        OrderInfo other = (OrderInfo) obj;
        // Two null ids count as equal. A null id never equals a non-null one.
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;
    }

    @Override
	public String toString() {
		// Builds one flat key=value line in a fixed order. String fields are wrapped in single
		// quotes, and null values print as null. Dates use Date.toString in the default time zone,
		// and lists and nested objects expand through their own toString. A long biddings list
		// therefore makes this string long as well.
		return "OrderInfo{" +
				"autoDelete=" + autoDelete +
				", bidExpireTime=" + bidExpireTime +
				", id=" + id +
				", residentId=" + residentId +
				", content='" + content + '\'' +
				", orderStatus=" + orderStatus +
				", orderType='" + orderType + '\'' +
				", orderTime=" + orderTime +
				", deleteTime=" + deleteTime +
				", houseAddr='" + houseAddr + '\'' +
				", addrLng=" + addrLng +
				", addrLat=" + addrLat +
				", soundUrl='" + soundUrl + '\'' +
				", biddingId=" + biddingId +
				", inviteServId=" + inviteServId +
				", bargainTime=" + bargainTime +
				", bargainPrice=" + bargainPrice +
				", biddingCount=" + biddingCount +
				", bargainDesc='" + bargainDesc + '\'' +
				", planPay=" + planPay +
				", payoff=" + payoff +
				", detailAddr='" + detailAddr + '\'' +
				", planTime=" + planTime +
				", completeTime=" + completeTime +
				", bookingTime=" + bookingTime +
				", endTime=" + endTime +
				", sortTime=" + sortTime +
				", orderNumber='" + orderNumber + '\'' +
				", sendNum=" + sendNum +
				", serviceType=" + serviceType +
				", serviceDuration=" + serviceDuration +
				", houseSizeType=" + houseSizeType +
				", isDirect=" + isDirect +
				", isRevise=" + isRevise +
				", directServId=" + directServId +
				", repeatInterval=" + repeatInterval +
				", cleanType=" + cleanType +
				", isRenewal=" + isRenewal +
				", lastId=" + lastId +
				", couponId=" + couponId +
				", couponDesc='" + couponDesc + '\'' +
				", scheduledHours=" + scheduledHours +
				", startServiceTime=" + startServiceTime +
				", inServiceTime=" + inServiceTime +
				", overtime=" + overtime +
				", approved=" + approved +
				", advance_fee=" + advance_fee +
				", overtime_fee=" + overtime_fee +
				", approveTime=" + approveTime +
				", order_extendid=" + order_extendid +
				", tip_fee=" + tip_fee +
				", gongjiaozhan='" + gongjiaozhan + '\'' +
				", resdId=" + resdId +
				", account='" + account + '\'' +
				", name='" + name + '\'' +
				", sex=" + sex +
				", cellphone='" + cellphone + '\'' +
				", telphone='" + telphone + '\'' +
				", headpic='" + headpic + '\'' +
				", minLat=" + minLat +
				", maxLat=" + maxLat +
				", minLng=" + minLng +
				", maxLng=" + maxLng +
				", orderTypes=" + orderTypes +
				", timeStamp='" + timeStamp + '\'' +
				", photoUrls=" + photoUrls +
				", biddings=" + biddings +
				", inviteBidding=" + inviteBidding +
				", resident=" + resident +
				", comment=" + comment +
				", orderTypeName='" + orderTypeName + '\'' +
				", orderShortShowTime='" + orderShortShowTime + '\'' +
				", completeShortShowTime='" + completeShortShowTime + '\'' +
				", bookingShortShowTime='" + bookingShortShowTime + '\'' +
				", endShortShowTime='" + endShortShowTime + '\'' +
				", planShortShowTime='" + planShortShowTime + '\'' +
				", bargainShortShowTime='" + bargainShortShowTime + '\'' +
				", splicedAddr='" + splicedAddr + '\'' +
				", bidExpire=" + bidExpire +
				", directBidExpire=" + directBidExpire +
				", wxOpenId='" + wxOpenId + '\'' +
				", houseSizeTypeDesc='" + houseSizeTypeDesc + '\'' +
				", repeatIntervalDesc='" + repeatIntervalDesc + '\'' +
				", cleanTypeDesc='" + cleanTypeDesc + '\'' +
				", approveShortShowTime='" + approveShortShowTime + '\'' +
				", comefrom='" + comefrom + '\'' +
				", limitBidding=" + limitBidding +
				", lastUnitPrice=" + lastUnitPrice +
				", myBiddingPrice=" + myBiddingPrice +
				", myBiddingPriceShow='" + myBiddingPriceShow + '\'' +
				", servIncome_fee=" + servIncome_fee +
				", cancelReason='" + cancelReason + '\'' +
				", cs=" + cs +
				", currentTime=" + currentTime +
				", reply='" + reply + '\'' +
				", replyTime=" + replyTime +
				", appendCmt='" + appendCmt + '\'' +
				", appendTime=" + appendTime +
				", weekTimes=" + weekTimes +
				", totalFee=" + totalFee +
				", zdmonthVersion=" + zdmonthVersion +
				", interviewId=" + interviewId +
				", acarusExtends=" + acarusExtends +
				", bidDistance=" + bidDistance +
				", transit='" + transit + '\'' +
				", goodsbillId=" + goodsbillId +
				", goodsnumber='" + goodsnumber + '\'' +
				", price=" + price +
				'}';
	}

	/**
	 * Returns the stored picture text as given. It is not chosen from serviceType or orderType in
	 * this class.
	 */
	public String getOrderTypePic() {
        return orderTypePic;
    }

    public void setOrderTypePic(String orderTypePic) {
        this.orderTypePic = orderTypePic;
    }
}
