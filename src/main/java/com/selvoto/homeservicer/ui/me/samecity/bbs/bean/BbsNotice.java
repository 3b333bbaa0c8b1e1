/*
 * Holds one reply notice as Gson builds it from the "notices" array: the replier's name, head
 * picture, text, time and device, plus the text and picture of the post replied to. There are only
 * getters, so Gson sets the fields directly and nothing in the class changes them later.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbs.bean;

import java.util.Date;

/**
 * A reply to one of the user's posts, with the post's picture and text.
 */
public class BbsNotice {

    private String replyName;
    private String replyHeadPic;
    private String replyContent;
    private Date replyTime;
    private String deviceInfo;
    private String postContent;
    private String postPic;

    public String getReplyName() {
        return replyName;
    }

    public String getReplyHeadPic() {
        return replyHeadPic;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPostPic() {
        return postPic;
    }
}
