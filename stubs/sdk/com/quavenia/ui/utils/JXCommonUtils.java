package com.quavenia.ui.utils;

import android.content.Context;
import android.text.format.DateUtils;

// Stand-in for the customer-service IM SDK: time text through Android's DateUtils.
public class JXCommonUtils {

    public static String readableTimeDifferenceFull(Context context, long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
