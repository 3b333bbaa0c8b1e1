package com.quavenia.im.util.log;

import android.util.Log;

// Stand-in for the customer-service IM SDK: logs to Android's log.
public class JXLog {

    public enum Module {
        network
    }

    public static void d(Module module, String tag, String action, String msg) {
        Log.d(tag, module + " " + action + ": " + msg);
    }

    public static void w(Module module, String tag, String action, String msg) {
        Log.w(tag, module + " " + action + ": " + msg);
    }

    public static void e(Module module, String tag, String action, String msg) {
        Log.e(tag, module + " " + action + ": " + msg);
    }
}
