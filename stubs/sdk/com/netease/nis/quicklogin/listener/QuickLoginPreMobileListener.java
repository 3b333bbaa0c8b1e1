package com.netease.nis.quicklogin.listener;

// Stand-in for the NetEase one-tap login SDK: the answer to a number prefetch.
public abstract class QuickLoginPreMobileListener {

    public abstract void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    public abstract void onGetMobileNumberError(String YDToken, String msg);
}
