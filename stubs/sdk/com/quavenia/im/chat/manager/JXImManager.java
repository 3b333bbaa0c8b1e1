package com.quavenia.im.chat.manager;

import android.content.Context;

import com.quavenia.im.chat.JXApplication;

// Stand-in for the customer-service IM SDK: init remembers the context and app key and connects
// to nothing.
public class JXImManager {
    private static final JXImManager instance = new JXImManager();
    private String appKey;

    public static JXImManager getInstance() {
        return instance;
    }

    public void init(Context context, String appKey) {
        this.appKey = appKey;
        JXApplication.getInstance().setContext(context);
    }
}
