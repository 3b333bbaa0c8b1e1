package com.quavenia.ui;

// Stand-in for the customer-service IM SDK: UI switches, remembered only.
public class JXUiHelper {
    private static final JXUiHelper instance = new JXUiHelper();
    private boolean msgBoxEnable = true;

    public static JXUiHelper getInstance() {
        return instance;
    }

    public void setMsgBoxEnable(boolean enable) {
        msgBoxEnable = enable;
    }
}
