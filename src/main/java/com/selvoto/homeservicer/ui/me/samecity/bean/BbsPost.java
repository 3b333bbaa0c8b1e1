/*
 * Holds a forum post as a Serializable bean with boxed fields, so any number the sender leaves out
 * reads back as null. Only some fields have setters. headPic, the level and honor fields,
 * createTime, linkUrl, originPostId, title, coverPicUrl, attachments and extString have getters
 * only, so from outside this class they can be filled only by reflection, such as JSON or Java
 * deserialization.
 */
package com.selvoto.homeservicer.ui.me.samecity.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * A same-city forum post, as the server sends it and as a new post is sent.
 */
public class BbsPost implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class structure.
     * Adding, removing or retyping a field changes that value, and posts serialized before the
     * change then fail to deserialize.
     */
    private Long postid;
    private Long userid;
    private String username;
    private String headPic;
    private String deviceInfo;
    private Integer userLevel;
    private Integer bbsLevel;
    private String bbsLevelHonor;
    private String levelHonor;
    private String levelHonorUrl;
    /**
     * java.util.Date implements Serializable, so this field keeps the whole post serializable.
     */
    private Date createTime;
    private String tags;
    private String content;
    private String linkUrl;
    private Long originPostId;
    private String title;
    private String coverPicUrl;
    private String attachments;
    private String extString;
    private Integer hadGood;
    private Integer good;
    private Integer goodCount;
    private Integer commentCount;
    private String address;
    private String city;
    private String bbsJiguan;
    private Integer postSource;

    public Long getPostid() {
        return postid;
    }

    /**
     * Setters store whatever they are given, null included, and no field is validated.
     */
    public void setPostid(Long postid) {
        this.postid = postid;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public Integer getBbsLevel() {
        return bbsLevel;
    }

    public String getBbsLevelHonor() {
        return bbsLevelHonor;
    }

    public String getLevelHonor() {
        return levelHonor;
    }

    public String getLevelHonorUrl() {
        return levelHonorUrl;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this post's
     * time.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Long getOriginPostId() {
        return originPostId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public String getAttachments() {
        return attachments;
    }

    public String getExtString() {
        return extString;
    }

    /**
     * hadGood, good, goodCount and commentCount are boxed. Unboxing one that was never set, for
     * example by comparing it with an int, throws NullPointerException.
     */
    public Integer getHadGood() {
        return hadGood;
    }

    public void setHadGood(Integer hadGood) {
        this.hadGood = hadGood;
    }

    public Integer getGood() {
        return good;
    }

    public void setGood(Integer good) {
        this.good = good;
    }

    public Integer getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(Integer goodCount) {
        this.goodCount = goodCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBbsJiguan() {
        return bbsJiguan;
    }

    public void setBbsJiguan(String bbsJiguan) {
        this.bbsJiguan = bbsJiguan;
    }

    public Integer getPostSource() {
        return postSource;
    }

    public void setPostSource(Integer postSource) {
        this.postSource = postSource;
    }
}
