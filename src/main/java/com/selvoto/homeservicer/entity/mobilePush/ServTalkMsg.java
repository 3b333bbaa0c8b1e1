/*
 * Data holder for a push or chat message. String constants name the message kinds, and the
 * instance fields carry type, title, content, URL, ids, time, group, image URL, TTS text and a
 * free-form extension map. Accessors read and write the fields directly, and the static getters
 * simply return the constants.
 */
package com.selvoto.homeservicer.entity.mobilePush;

import java.util.Map;

public class ServTalkMsg {

    /**
     * Equals the class's simple name.
     */
    public static final String SEQ_KEY = "ServTalkMsg";
    /**
     * These are the message kind names; the static getters below expose most of them, but
     * native_act has no getter.
     */
    public static final String text = "text"; //纯文本
    public static final String image = "image"; //图片
    public static final String voice = "voice"; //语音
    public static final String video = "video"; //视频
    public static final String native_act = "native_act"; //本地化的Activity
    public static final String web_page = "web_page"; //网页或活动页
    public static final String sys_text = "sys_text";//系统文本
    public static final String sys_news = "sys_news";//系统图文消息
    private static final long serialVersionUID = 3872067387054444129L;
    /**
     * msgType, store and extendsMap are protected, so subclasses and same-package classes can set
     * them directly; this is the only way to set store, which has a getter but no setter here.
     */
    protected String msgType;
    protected Integer store;
    protected Map<String, String> extendsMap;
    private String title;//标题
    private String content;//内容
    private String url;//URL地址
    /**
     * The ids are boxed Long and stay null until set, so unboxing an unset one throws
     * NullPointerException.
     */
    private Long msg_id;//消息id
    /**
     * msg_time is kept as text, so this class checks no format or ordering.
     */
    private String msg_time;//消息时间
    private Long orderId;//订单id
    private Long to_userid;//用户userId
    private String group;//消息分组
    private String banner_img_url;//图片Url
    private String ttsText;//tts文本

    public String getTtsText() {
        return ttsText;
    }

    public void setTtsText(String ttsText) {
        this.ttsText = ttsText;
    }

    public String getBanner_img_url() {
        return banner_img_url;
    }

    public void setBanner_img_url(String banner_img_url) {
        this.banner_img_url = banner_img_url;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Integer getStore() {
        return store;
    }

    public Long getTo_userid() {
        return to_userid;
    }

    public void setTo_userid(Long to_userid) {
        this.to_userid = to_userid;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(Long msg_id) {
        this.msg_id = msg_id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * The stored reference itself is returned, so a caller who changes this map changes the
     * message's map too.
     */
    public Map<String, String> getExtendsMap() {
        return extendsMap;
    }

    public void setExtendsMap(Map<String, String> extendsMap) {
        this.extendsMap = extendsMap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Each static getter returns the matching String constant, so ServTalkMsg.getImage() equals
     * ServTalkMsg.image.
     */
    public static String getImage() {
        return image;
    }

    public static String getSeqKey() {
        return SEQ_KEY;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static String getSys_news() {
        return sys_news;
    }

    public static String getSys_text() {
        return sys_text;
    }

    public static String getText() {
        return text;
    }

    public static String getVideo() {
        return video;
    }

    public static String getVoice() {
        return voice;
    }

    public static String getWeb_page() {
        return web_page;
    }
}
