package com.quavenia.im.chat;

import android.content.Context;

// Stand-in for the customer-service IM SDK: holds the context given to JXImManager.init.
public class JXApplication {
    private static final JXApplication instance = new JXApplication();
    private Context context;

    public static JXApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
