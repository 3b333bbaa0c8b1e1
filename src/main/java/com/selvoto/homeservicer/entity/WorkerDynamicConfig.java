/*
 * Serializable holder for worker-side settings: millisecond intervals with built-in defaults, long
 * time values that default to 0, boxed Integer counters, and string flags and texts. It is a plain
 * bean in which each accessor reads or writes its field directly, with no checks or conversion.
 * Any value set, including null or a negative number, comes back unchanged.
 */
package com.selvoto.homeservicer.entity;

import java.io.Serializable;

/**
 * 动态配置表
 */
public class WorkerDynamicConfig implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each default is int arithmetic widened to long. The largest here, 7,200,000 for remindAhead,
     * is far below Integer.MAX_VALUE, but a default such as 1000 * 60 * 60 * 24 * 30
     * (2,592,000,000) would overflow before widening unless written with a long literal like
     * 1000L.
     */
    private long updateInterval = 1000 * 60 * 60;//1小时
    /**
     * 15 minutes is 900,000 ms; locationInterval and scheduleOrderInterval share this default.
     */
    private long locationInterval = 1000 * 60 * 15;//15分钟
    private long scheduleOrderInterval = 1000 * 60 * 15;//15分钟
    /**
     * 3 minutes is 180,000 ms.
     */
    private long deleteInterval = 1000 * 60 * 3;//3分钟
    private long updateAutoBidInterval = 1000 * 60 * 60;//1小时
    private long updateNoticeInterval = 1000 * 60 * 60;//1小时
    /**
     * 5 minutes is 300,000 ms.
     */
    private long updateMyLocationInterval = 1000 * 60 * 5;//5分钟
    /**
     * String fields start as null, and yes/no style fields such as isSignin and autoDelete are
     * kept as text rather than as booleans.
     */
    private String servicerPhone;
    private String priceRange;
    private String dynamicPublic;
    private String dynamicPrivate;
    private String cities;
    private String autoDelete;
    private String isSignin;
    private String isApartmentSignin;
    private String isNewOpen;
    private String isSetAutoBidOrderTime;
    /**
     * Boxed Integer fields are null until set, so unboxing one to int before it is set throws
     * NullPointerException.
     */
    private Integer updateBangJieContact;
    private Integer updateBangJieCallLog;
    private Integer deleteCount;
    private Integer guideBiddenTimes;
    private Integer guideBargainCount;
    private Integer bidConflictIntervalHours;
    private long remindAhead = 1000 * 60 * 60 * 2; //2个小时  7200000
    /**
     * updateDynamicConfigTime and updateDeleteTime have no initialiser and rely on the implicit
     * long default, which is also 0, like the three explicit 0l fields.
     */
    private long updateDynamicConfigTime;
    private long updateNoticeTime = 0l;
    private long updateMyLocationTime = 0l;
    private long updateAutoBidOrderTime = 0l;
    private long updateDeleteTime;
    private String share_reward_desc;
    private String servicerPhoneTimeDesc;

    public String getAutoDelete() {
        return autoDelete;
    }

    public void setAutoDelete(String autoDelete) {
        this.autoDelete = autoDelete;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    /**
     * Returns 3,600,000 until set; updateAutoBidInterval and updateNoticeInterval have the same
     * one-hour default.
     */
    public long getUpdateInterval() {
        return updateInterval;
    }

    public void setUpdateInterval(long updateInterval) {
        this.updateInterval = updateInterval;
    }

    /**
     * Returns 0 for a fresh instance, and otherwise whatever setUpdateDynamicConfigTime last
     * stored.
     */
    public long getUpdateDynamicConfigTime() {
        return updateDynamicConfigTime;
    }

    public void setUpdateDynamicConfigTime(long updateDynamicConfigTime) {
        this.updateDynamicConfigTime = updateDynamicConfigTime;
    }

    public long getUpdateAutoBidOrderTime() {
        return updateAutoBidOrderTime;
    }

    public void setUpdateAutoBidOrderTime(long updateAutoBidOrderTime) {
        this.updateAutoBidOrderTime = updateAutoBidOrderTime;
    }

    public long getUpdateDeleteTime() {
        return updateDeleteTime;
    }

    public void setUpdateDeleteTime(long updateDeleteTime) {
        this.updateDeleteTime = updateDeleteTime;
    }

    public long getRemindAhead() {
        return remindAhead;
    }

    public void setRemindAhead(long remindAhead) {
        this.remindAhead = remindAhead;
    }

    public long getLocationInterval() {
        return locationInterval;
    }

    public void setLocationInterval(long locationInterval) {
        this.locationInterval = locationInterval;
    }

    public long getScheduleOrderInterval() {
        return scheduleOrderInterval;
    }

    public void setScheduleOrderInterval(long scheduleOrderInterval) {
        this.scheduleOrderInterval = scheduleOrderInterval;
    }

    public String getShare_reward_desc() {
        return share_reward_desc;
    }

    public void setShare_reward_desc(String share_reward_desc) {
        this.share_reward_desc = share_reward_desc;
    }

    /**
     * Returns the boxed value, or null when it was never set; the name counts hours, unlike the
     * millisecond long intervals.
     */
    public Integer getBidConflictIntervalHours() {
        return bidConflictIntervalHours;
    }

    public void setBidConflictIntervalHours(Integer bidConflictIntervalHours) {
        this.bidConflictIntervalHours = bidConflictIntervalHours;
    }

    public Integer getGuideBiddenTimes() {
        return guideBiddenTimes;
    }

    public Integer getGuideBargainCount() {
        return guideBargainCount;
    }

    public void setGuideBiddenTimes(Integer guideBiddenTimes) {
        this.guideBiddenTimes = guideBiddenTimes;
    }

    public void setGuideBargainCount(Integer guideBargainCount) {
        this.guideBargainCount = guideBargainCount;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getDynamicPublic() {
        return dynamicPublic;
    }

    public void setDynamicPublic(String dynamicPublic) {
        this.dynamicPublic = dynamicPublic;
    }

    public String getDynamicPrivate() {
        return dynamicPrivate;
    }

    public void setDynamicPrivate(String dynamicPrivate) {
        this.dynamicPrivate = dynamicPrivate;
    }

    public String getServicerPhone() {
        return servicerPhone;
    }

    public void setServicerPhone(String servicerPhone) {
        this.servicerPhone = servicerPhone;
    }

    /**
     * Returns 180,000 unless set; deleteCount beside it is a separate Integer with no default.
     */
    public long getDeleteInterval() {
        return deleteInterval;
    }

    public void setDeleteInterval(long deleteInterval) {
        this.deleteInterval = deleteInterval;
    }

    /**
     * Null on a fresh instance, unlike the long interval getters, which always have a value.
     */
    public Integer getDeleteCount() {
        return deleteCount;
    }

    public void setDeleteCount(Integer deleteCount) {
        this.deleteCount = deleteCount;
    }

    public String getIsSignin() {
        return isSignin;
    }

    public void setIsSignin(String isSignin) {
        this.isSignin = isSignin;
    }

    public String getIsNewOpen() {
        return isNewOpen;
    }

    public void setIsNewOpen(String isNewOpen) {
        this.isNewOpen = isNewOpen;
    }

    /**
     * updateBangJieCallLog and updateBangJieContact are Integer, not long, so unlike the similarly
     * named long fields they have no default and may be null.
     */
    public Integer getUpdateBangJieCallLog() {
        return updateBangJieCallLog;
    }

    public void setUpdateBangJieCallLog(Integer updateBangJieCallLog) {
        this.updateBangJieCallLog = updateBangJieCallLog;
    }

    public Integer getUpdateBangJieContact() {
        return updateBangJieContact;
    }

    public void setUpdateBangJieContact(Integer updateBangJieContact) {
        this.updateBangJieContact = updateBangJieContact;
    }

    public long getUpdateNoticeInterval() {
        return updateNoticeInterval;
    }

    public void setUpdateNoticeInterval(long updateNoticeInterval) {
        this.updateNoticeInterval = updateNoticeInterval;
    }

    /**
     * Returns 300,000 unless set; among the interval defaults, only deleteInterval's 180,000 is
     * shorter.
     */
    public long getUpdateMyLocationInterval() {
        return updateMyLocationInterval;
    }

    public void setUpdateMyLocationInterval(long updateMyLocationInterval) {
        this.updateMyLocationInterval = updateMyLocationInterval;
    }

    /**
     * Returns 0 until set, from the explicit 0l initialiser.
     */
    public long getUpdateNoticeTime() {
        return updateNoticeTime;
    }

    public void setUpdateNoticeTime(long updateNoticeTime) {
        this.updateNoticeTime = updateNoticeTime;
    }

    public long getUpdateMyLocationTime() {
        return updateMyLocationTime;
    }

    public void setUpdateMyLocationTime(long updateMyLocationTime) {
        this.updateMyLocationTime = updateMyLocationTime;
    }
    public String getIsApartmentSignin() {
        return isApartmentSignin;
    }

    public void setIsApartmentSignin(String isApartmentSignin) {
        this.isApartmentSignin = isApartmentSignin;
    }

    /**
     * Returns the text flag exactly as stored, or null when unset; there is no boolean form.
     */
    public String getIsSetAutoBidOrderTime() {
        return isSetAutoBidOrderTime;
    }

    public void setIsSetAutoBidOrderTime(String isSetAutoBidOrderTime) {
        this.isSetAutoBidOrderTime = isSetAutoBidOrderTime;
    }

    public long getUpdateAutoBidInterval() {
        return updateAutoBidInterval;
    }

    public void setUpdateAutoBidInterval(long updateAutoBidInterval) {
        this.updateAutoBidInterval = updateAutoBidInterval;
    }

    public String getServicerPhoneTimeDesc() {
        return servicerPhoneTimeDesc;
    }

    public void setServicerPhoneTimeDesc(String servicerPhoneTimeDesc) {
        this.servicerPhoneTimeDesc = servicerPhoneTimeDesc;
    }
}
