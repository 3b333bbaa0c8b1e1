package com.quavenia.im.chat.manager;

import android.content.Context;

import com.quavenia.im.chat.JXApplication;
import com.quavenia.im.chat.common.message.JXConversation;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the customer-service IM SDK: init remembers the context and app key and connects
// to nothing; the one customer-service conversation is kept in memory.
public class JXImManager {
    private static final JXImManager instance = new JXImManager();
    private String appKey;
    private final List<JXConversation> conversations = new ArrayList<>();

    private JXImManager() {
        conversations.add(new JXConversation("在线客服", null, null, "", System.currentTimeMillis(), 0));
    }

    public static JXImManager getInstance() {
        return instance;
    }

    public void init(Context context, String appKey) {
        this.appKey = appKey;
        JXApplication.getInstance().setContext(context);
    }

    public List<JXConversation> getConversations() {
        return conversations;
    }

    // The text becomes the conversation's last message; no agent is on the other end to answer.
    public void sendText(String text) {
        JXConversation service = conversations.get(0);
        conversations.set(0, new JXConversation(service.getSubject(), service.getLogoUrl(),
                JXConversation.Type.TEXT, text, System.currentTimeMillis(), 0));
    }
}
