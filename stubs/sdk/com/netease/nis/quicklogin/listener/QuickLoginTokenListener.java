package com.netease.nis.quicklogin.listener;

// Stand-in for the NetEase one-tap login SDK: the answer to a one-pass token request.
public abstract class QuickLoginTokenListener {

    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);

    public abstract void onCancelGetToken();
}
