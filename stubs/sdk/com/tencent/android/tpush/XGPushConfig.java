package com.tencent.android.tpush;

import android.content.Context;

// Stand-in for the Tencent push SDK: there is no push server or vendor channel here, so the
// configuration is accepted and not used.
public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setOppoPushAppId(Context context, String appId) {
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }
}
