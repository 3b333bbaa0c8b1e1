package com.quavenia.im.chat.common.message;

// Stand-in for the customer-service IM SDK: one conversation as the conversation list shows it.
public class JXConversation {
    private final String subject;
    private final String logoUrl;
    private final Type messageType;
    private final String body;
    private final long date;
    private final int unreadCount;

    public JXConversation(String subject, String logoUrl, Type messageType, String body, long date, int unreadCount) {
        this.subject = subject;
        this.logoUrl = logoUrl;
        this.messageType = messageType;
        this.body = body;
        this.date = date;
        this.unreadCount = unreadCount;
    }

    public String getSubject() {
        return subject;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Type getMessageType() {
        return messageType;
    }

    public String getBody() {
        return body;
    }

    public long getDate() {
        return date;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public enum Type {
        TEXT, IMAGE, VOICE, VIDEO, NOTIFICATION, FILE, LOCATION, RICHTEXT
    }
}
