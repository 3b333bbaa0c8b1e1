package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

// Stand-in for the NetEase one-tap login SDK: there is no carrier here, so no number can be
// fetched and every request answers with an error on the main thread (the app then uses SMS login).
public class QuickLogin {
    private static final String NO_NUMBER = "no carrier number available on this device";
    private static QuickLogin instance;
    private Context context;
    private String businessId;
    private UnifyUiConfig uiConfig;

    public static synchronized QuickLogin getInstance() {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void init(Context context, String businessId) {
        this.context = context;
        this.businessId = businessId;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setUnifyUiConfig(UnifyUiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String token = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetMobileNumberError(token, NO_NUMBER));
    }

    public void onePass(QuickLoginTokenListener listener) {
        String token = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenError(token, NO_NUMBER));
    }

    // No authorisation page is ever opened, so there is nothing to close.
    public void quitActivity() {
    }
}
