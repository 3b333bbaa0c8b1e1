package com.quavenia.ui;

import android.content.Context;
import android.content.Intent;

// Stand-in for the customer-service IM SDK: UI switches, remembered only, and the entry to its
// customer-service screen.
public class JXUiHelper {
    private static final JXUiHelper instance = new JXUiHelper();
    private boolean msgBoxEnable = true;

    public static JXUiHelper getInstance() {
        return instance;
    }

    public void setMsgBoxEnable(boolean enable) {
        msgBoxEnable = enable;
    }

    public void startCustomerService(Context context, String hotline) {
        context.startActivity(new Intent(context, JXCustomerServiceActivity.class)
                .putExtra(JXCustomerServiceActivity.EXTRA_HOTLINE, hotline));
    }
}
