/*
 * Carries a servicer's data as a mutable bean extending UserAccount: contact and identity details,
 * ratings and comment tallies, bidding fields such as price and hiring, release and reach
 * timestamps, balances, an optional ServicerExtend and a string map of extra properties. Almost
 * every member is a getter/setter pair over one field with no checks, so values pass through
 * unchanged and most fields start out null. Gson type helpers give callers the reflective Type
 * needed to parse JSON into one instance or a list. updateArtCount adjusts a counter in place,
 * treating a missing count as zero, and isRealNameNull tests the real-name field through
 * StringUtil.
 */
package com.selvoto.homeservicer.login.bean;

import com.google.gson.reflect.TypeToken;
import com.selvoto.homeservicer.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Declares Serializable, so Java serialization writes each non-transient field declared here; the
 * runtime values held in extend and userProps must themselves be serializable, or writing the
 * object throws NotSerializableException.
 */
public class UserServicer extends UserAccount implements Serializable {

	/**
	 * Backed by a primitive int field, so this never returns null; an instance never given a value
	 * reports 0, unlike most getters here.
	 */
	public int getBid_forbidden() {
		return bid_forbidden;
	}
	public void setBid_forbidden(int bid_forbidden) {
		this.bid_forbidden = bid_forbidden;
	}



	/**
	 * Pinned so that instances serialized with one build of this class can be read back by
	 * another; Java compares this number on deserialization and throws InvalidClassException on a
	 * mismatch, so change it only when old serialized forms should be rejected.
	 */
	private static final long serialVersionUID = -4319534303978738378L;

	public static final String PRICE_PER_HOUR_KEY = "pricePerHour";
	
	/*姓名*/
	private String name;
	/*性别*/
	private Integer sex;
	/*手机号*/
	private String cellphone;
	/*电话*/
	private String telphone;
	/*头像*/
	private String headpic;
	/*真实姓名*/
	private String realName;
	/*身份证号*/
	private String idCard;
	/*身份证图片*/
	private String idcardPhoto;
	/*经验*/
	private Integer exp;
	/*信用等级*/
	private Integer creditLv;
	/*好评率等级*/
	private Integer rateLv;
	/*服务次数*/
	private Integer serviceCount;
			
	private Integer bargainCount;	
	
	private Integer servScore;
	private Integer goodCmt;
	private Integer normalCmt;
	private Integer badCmt;
	private String originPlace;
	
	private String storeName;	
	
	private Double sTime;		
	
	protected Integer activated;
	
	private String serverScope;
	public Integer getLv() {
		return lv;
	}
	public void setLv(Integer lv) {
		this.lv = lv;
	}
	private Integer lv;
	
	protected Double gradePricePerHour;
	private String selfEvaluation;
	private String wish;
	private String skill;
	private String lang;
	private String videoUri;
	private String married;
	private String bankAccount;
	private String bankAccountName;
	private String bankAddr;
	
	private String sorts;
	protected String birthday;
	
	protected String constellation;
	
	/*服务类型*/
	private Integer serviceType;
	/*服务时长*/
	private Integer serviceDuration;
	private Integer houseSizeType;
	public Integer getServiceType() {
		return serviceType;
	}
	public String getConstellation() {
		return constellation;
	}
	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}
	public Integer getServiceDuration() {
		return serviceDuration;
	}
	public Integer getWeiyueCount() {
		return weiyueCount;
	}
	public void setServiceDuration(Integer serviceDuration) {
		this.serviceDuration = serviceDuration;
	}
	public Integer getHouseSizeType() {
		return houseSizeType;
	}
	public void setHouseSizeType(Integer houseSizeType) {
		this.houseSizeType = houseSizeType;
	}
	
	
	private Integer checkIdCard;
	private Integer checkTelphone;
	public Integer getCheckIdCard() {
		return checkIdCard;
	}
	public void setCheckIdCard(Integer checkIdCard) {
		this.checkIdCard = checkIdCard;
	}
	public Integer getCheckTelphone() {
		return checkTelphone;
	}
	public void setCheckTelphone(Integer checkTelphone) {
		this.checkTelphone = checkTelphone;
	}
	/**
	 * Date is mutable, and the getter and setter pass the same object through, so changing a
	 * returned Date changes this servicer's unlockTime too; the Timestamp fields further down
	 * behave the same way.
	 */
	protected Date unlockTime;
	public Date getUnlockTime() {
		return unlockTime;
	}
	public void setUnlockTime(Date unlockTime) {
		this.unlockTime = unlockTime;
	}
	public Integer getBargainCount() {
		return bargainCount;
	}
	public void setBargainCount(Integer bargainCount) {
		this.bargainCount = bargainCount;
	}
	public Integer getServScore() {
		return servScore;
	}
	public void setServScore(Integer servScore) {
		this.servScore = servScore;
	}
	public Integer getGoodCmt() {
		return goodCmt;
	}
	public void setGoodCmt(Integer goodCmt) {
		this.goodCmt = goodCmt;
	}
	public Integer getNormalCmt() {
		return normalCmt;
	}
	public void setNormalCmt(Integer normalCmt) {
		this.normalCmt = normalCmt;
	}
	public Integer getBadCmt() {
		return badCmt;
	}
	public void setBadCmt(Integer badCmt) {
		this.badCmt = badCmt;
	}
	/**
	 * The lowercase s after get matches the field name: JavaBeans-style introspection derives the
	 * property name sTime from getsTime, whereas getSTime would yield STime, so renaming it
	 * changes how property-based mappers see the field.
	 */
	public Double getsTime() {
		return sTime;
	}
	public void setsTime(Double sTime) {
		this.sTime = sTime;
	}
	public Integer getActivated() {
		return activated;
	}
	public void setActivated(Integer activated) {
		this.activated = activated;
	}
	public String getServerScope() {
		return serverScope;
	}
	public void setServerScope(String serverScope) {
		this.serverScope = serverScope;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getOriginPlace() {
		return originPlace;
	}

	public void setOriginPlace(String originPlace) {
		this.originPlace = originPlace;
	}

	private Integer weiyueCount;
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

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdCard() {
		return idCard;
	}
	public String getRealName() {
		return realName;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getIdcardPhoto() {
		return idcardPhoto;
	}

	public void setIdcardPhoto(String idcardPhoto) {
		this.idcardPhoto = idcardPhoto;
	}

	public Integer getExp() {
		return exp;
	}
	
	public void setExp(Integer exp) {
		this.exp = exp;
	}

	public Integer getCreditLv() {
		return creditLv;
	}

	public void setCreditLv(Integer creditLv) {
		this.creditLv = creditLv;
	}

	public Integer getRateLv() {
		return rateLv;
	}

	public void setRateLv(Integer rateLv) {
		this.rateLv = rateLv;
	}

	public Integer getServiceCount() {
		return serviceCount;
	}

	public void setServiceCount(Integer serviceCount) {
		this.serviceCount = serviceCount;
	}
	
	public String getArtName() {
		return artName;
	}

	public void setArtName(String artName) {
		this.artName = artName;
	}

	public Integer getBiddingStatus() {
		return biddingStatus;
	}

	public void setBiddingStatus(Integer biddingStatus) {
		this.biddingStatus = biddingStatus;
	}
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}


	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSoundUrl() {
		return soundUrl;
	}

	public void setSoundUrl(String soundUrl) {
		this.soundUrl = soundUrl;
	}

	public Timestamp getHiringTime() {
		return hiringTime;
	}

	public void setHiringTime(Timestamp hiringTime) {
		this.hiringTime = hiringTime;
	}

	public Timestamp getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(Timestamp releaseTime) {
		this.releaseTime = releaseTime;
	}

	public Timestamp getReachTime() {
		return reachTime;
	}

	public void setReachTime(Timestamp reachTime) {
		this.reachTime = reachTime;
	}

	public Integer getArtCount() {
		return artCount;
	}

	public void setArtCount(Integer artCount) {
		this.artCount = artCount;
	}

	public String getArtTypeString() {
		return artTypeString;
	}

	public void setArtTypeString(String artTypeString) {
		this.artTypeString = artTypeString;
	}

	public Integer getAge() {
		return this.age;
	}

	public Integer getActiveDuration() {
		return this.activeDuration;
	}

	public void setActiveDuration(Integer activeDuration) {
		this.activeDuration = activeDuration;
	}

	public String getEducation() {
		return this.education;
	}

	public String getSelfEvaluation() {
		return this.selfEvaluation;
	}

	public String getWish() {
		return this.wish;
	}

	public String getSkill() {
		return this.skill;
	}

	public String getLang() {
		return this.lang;
	}

	public String getVideoUri() {
		return this.videoUri;
	}

	public String getMarried() {
		return this.married;
	}

	public String getBankAccount() {
		return this.bankAccount;
	}

	public String getBankAccountName() {
		return this.bankAccountName;
	}

	public String getBankAddr() {
		return this.bankAddr;
	}

	public Integer getStature() {
		return this.stature;
	}
	
	
	public Integer getCs() {
		return cs;
	}
	public void setCs(Integer cs) {
		this.cs = cs;
	}
	/**
	 * Unlike the other boxed fields, starts at 0, so getCs returns 0 rather than null on an
	 * instance where setCs was never called.
	 */
	private Integer cs = 0;

	
	private Double balance;
	
	public Double getBalance() {
		return balance;
	}
	public void setBalance(Double balance) {
		this.balance = balance;
	}
	/**
	 * Prints only the listed fields and none inherited from UserAccount; fields added to the class
	 * do not appear unless appended here, and null values print as the text null.
	 */
	@Override
	public String toString() {
		return "UserServicer [name=" + name + ", sex=" + sex + ", cellphone="
				+ cellphone + ", telphone=" + telphone + ", headpic=" + headpic
				+ ", realName=" + realName + ", idCard=" + idCard
				+ ", idcardPhoto=" + idcardPhoto + ", creditLv=" + creditLv
				+ ", rateLv=" + rateLv + ", serviceCount=" + serviceCount
				+ ", artCount=" + artCount + ", artName=" + artName
				+ ", biddingStatus=" + biddingStatus + ", price=" + price
				+ ", content=" + content + ", soundUrl=" + soundUrl
				+ ", hiringTime=" + hiringTime + ", releaseTime=" + releaseTime
				+ ", reachTime=" + reachTime + "]";
	} 
	/**
	 * Returns the runtime Type of UserServicer captured by an anonymous TypeToken subclass, for
	 * APIs such as Gson.fromJson(json, type) that take a Type; for this non-generic class it names
	 * the same type as UserServicer.class. Each call builds a new TypeToken instance.
	 */
	public static Type getTokenType(){
		return new TypeToken<UserServicer>(){}.getType();
	}
	
	/**
	 * The anonymous subclass is what keeps the List<UserServicer> argument after erasure; passing
	 * List.class instead would let Gson build a list of generic maps rather than UserServicer
	 * objects.
	 */
	public static Type getListTokenType(){
		return new TypeToken<List<UserServicer>>(){}.getType();
	}
	/**
	 * Adds count to the current artCount and stores the sum through the setter, so a negative
	 * count decreases it; for example, artCount 5 with count -2 becomes 3, and a null artCount
	 * with count 4 becomes 4. No bound is applied, so the result may go below zero.
	 */
	public void updateArtCount(int count){
		Integer c = getArtCount();
		// A null count, as on a fresh instance, is taken as 0 so the addition cannot throw a
		// NullPointerException from unboxing.
		if(c == null) c = 0;
		// Unboxes c and adds in int arithmetic, so a sum beyond Integer.MAX_VALUE wraps to a
		// negative number before it is boxed back.
		setArtCount(c+count);
	}
	public void setAge(Integer age){
		this.age = age;
	}
	public void setEducation(String education){
		this.education = education;
	}
	public void setSelfEvaluation(String selfEvaluation){
		this.selfEvaluation = selfEvaluation;
	}
	public void setWish(String wish){
		this.wish = wish;
	}
	public void setSkill(String skill){
		this.skill = skill;
	}
	public void setLang(String lang){
		this.lang = lang;
	}
	public void setVideoUri(String video_uri){
		this.videoUri = video_uri;
	}
	public void setMarried(String married){
		this.married = married;
	}
	public void setBankAccount(String bankAccount){
		this.bankAccount = bankAccount;
	}
	public void setBankAccountName(String bankAccountName){
		this.bankAccountName = bankAccountName;
	}
	public void setBankAddr(String bankAddr){
		this.bankAddr = bankAddr;
	}
	public void setStature(Integer stature){
		this.stature = stature;
	}
	
	private Long partner_id;
	
	private String partner_name;

	public Long getPartner_id() {
		return partner_id;
	}

	public void setPartner_id(Long partner_id) {
		this.partner_id = partner_id;
	}

	public String getPartner_name() {
		return partner_name;
	}

	public void setPartner_name(String partner_name) {
		this.partner_name = partner_name;
	}

	public Integer getBiddenTimes() {
		return biddenTimes;
	}

	public void setBiddenTimes(Integer biddenTimes) {
		this.biddenTimes = biddenTimes;
	}

	protected Integer biddenTimes;
	public void setBirthday(String birthday){
		this.birthday = birthday;
	}

	public Double getGradePricePerHour() {
		return gradePricePerHour;
	}
	public void setGradePricePerHour(Double gradePricePerHour) {
		this.gradePricePerHour = gradePricePerHour;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	private Integer artCount;
	private String artName;
	private String artTypeString;

	private Integer biddingStatus;
	/*出价*/
	private Double price;
	/*服务描述*/
	private String content;
	/*录音地址*/
	private String soundUrl;
	/*邀请服务者时间*/
	private Timestamp hiringTime;
	/*发布报价时间*/
	private Timestamp releaseTime;
	/*到达时间*/
	private Timestamp reachTime;
	protected Integer activeDuration;
	protected String education;
	private Integer age;
	private String city;
	public Integer getCanCook() {
		return this.canCook;
	}
	
	private Integer canCook;
	
	private Integer isTrain;
	
	protected Integer stature;
	
	private Integer integration;

	public Integer getIsTrain() {
		return isTrain;
	}
	protected Integer dcd_priority;
	protected Integer dynamic_price;
	public Integer getDynamic_price() {
		return dynamic_price;
	}
	private String cando;
	public String getCando() {
		return cando;
	}
	public void setCando(String cando) {
		this.cando = cando;
	}
	public Integer getDcd_priority() {
		return dcd_priority;
	}
	private int bid_forbidden;
	public Integer getIntegration() {
		return integration;
	}
	public void setIntegration(Integer integration) {
		this.integration = integration;
	}
	
	private Double bzj_balance;

	public Double getBzj_balance() {
		return bzj_balance;
	}
	public void setBzj_balance(Double bzj_balance) {
		this.bzj_balance = bzj_balance;
	}
	private Double unSettleFee;
	/**
	 * Null until setExtend is called; nothing in this class creates or checks it, so callers of
	 * getExtend must handle a null result.
	 */
	private ServicerExtend extend;
	public Double getUnSettleFee() {
		return unSettleFee;
	}
	/**
	 * Writes unSettleFee; the parameter name balance does not refer to the balance field, which
	 * only setBalance changes.
	 */
	public void setUnSettleFee(Double balance) {
		this.unSettleFee = balance;
	}
	
	public ServicerExtend getExtend() {
		return extend;
	}
	public void setExtend(ServicerExtend extend) {
		this.extend = extend;
	}
	
	
	/**
	 * These four hold figures as text rather than numbers, so code that sums or compares them has
	 * to parse them first and decide how to treat null or non-numeric text.
	 */
	private String servCreditScore;
	private String servSumFee;
	private String servAvgHalfYearFee;
	private String servCustomersCount;	
	private Integer toBOrderCount;
	private Integer toCOrderCount;
	public String getServCreditScore() {
		return servCreditScore;
	}
	public void setServCreditScore(String servCreditScore) {
		this.servCreditScore = servCreditScore;
	}
	public String getServSumFee() {
		return servSumFee;
	}
	public void setServSumFee(String servSumFee) {
		this.servSumFee = servSumFee;
	}
	public String getServAvgHalfYearFee() {
		return servAvgHalfYearFee;
	}
	public void setServAvgHalfYearFee(String servAvgHalfYearFee) {
		this.servAvgHalfYearFee = servAvgHalfYearFee;
	}
	public String getServCustomersCount() {
		return servCustomersCount;
	}
	public void setServCustomersCount(String servCustomersCount) {
		this.servCustomersCount = servCustomersCount;
	}
	public Integer getToBOrderCount() {
		return toBOrderCount;
	}
	public void setToBOrderCount(Integer toBOrderCount) {
		this.toBOrderCount = toBOrderCount;
	}
	public Integer getToCOrderCount() {
		return toCOrderCount;
	}
	public void setToCOrderCount(Integer toCOrderCount) {
		this.toCOrderCount = toCOrderCount;
	}
	public String getSorts() {
		return sorts;
	}
	public void setSorts(String sorts) {
		this.sorts = sorts;
	}

	/**
	 * Holds whatever map setUserProps received; the getter hands back that same reference, so
	 * changes made by a caller are seen by this object and by anyone else holding the map.
	 */
	private Map<String, String> userProps;

	public Map<String, String> getUserProps() {
		return userProps;
	}

	public void setUserProps(Map<String, String> userProps) {
		this.userProps = userProps;
	}
	
	/**
	 * True when StringUtil.isNullOrEmpty judges realName missing; it reads the field directly, so
	 * a subclass overriding getRealName does not change the answer.
	 */
	public boolean isRealNameNull(){
		return StringUtil.isNullOrEmpty(realName) ;
	}
	
}
