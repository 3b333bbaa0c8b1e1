package com.netease.nis.quicklogin.helper;

import android.content.Context;

// Stand-in for the NetEase one-tap login SDK: the look of the authorisation page, which this
// stand-in never shows.
public class UnifyUiConfig {

    public static class Builder {

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
