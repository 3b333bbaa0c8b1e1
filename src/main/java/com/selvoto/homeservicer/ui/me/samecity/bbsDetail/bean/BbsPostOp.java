/*
 * Holds one operation on a post: the acting user with name and picture, the content and its time,
 * the user it replies to, and the device. opid, postid and deviceInfo are only read, while the
 * user, content, time and reply fields also have setters, so an instance can be filled in code as
 * well as parsed.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean;

import java.util.Date;

/**
 * A comment or praise on a post.
 */
public class BbsPostOp {

    /**
     * Boxed, so it is null rather than zero when the value is absent.
     */
    private Long opid;
    private Long postid;
    private Long userid;
    private String username;
    private String userPic;
    private String opContent;
    private Date opTime;
    /**
     * A String while userid is a Long, so matching a reply target against a user id needs a
     * conversion.
     */
    private String replyUserId;
    private String replyUserName;
    private String deviceInfo;

    public Long getOpid() {
        return opid;
    }

    public Long getPostid() {
        return postid;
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

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getOpContent() {
        return opContent;
    }

    public void setOpContent(String opContent) {
        this.opContent = opContent;
    }

    public Date getOpTime() {
        return opTime;
    }

    public void setOpTime(Date opTime) {
        this.opTime = opTime;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }
}
