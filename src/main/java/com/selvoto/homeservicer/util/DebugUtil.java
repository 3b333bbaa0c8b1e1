/*
 * Logs under one fixed tag; info lines depend on the debug flag, while errors, warnings and
 * exception stack traces are written whatever it is.
 */
package com.selvoto.homeservicer.util;

import android.util.Log;

import com.selvoto.homeservicer.constant.Constants;

/**
 * The app's log. Info lines are written only in debug mode (Constants.debugModel).
 */
public class DebugUtil {

    private static final String TAG = "homeservicer";

    public static void printException(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }

    public static void printInfo(String msg) {
        // String.valueOf logs a null message as the text "null" instead of passing null to Log.
        if (Constants.debugModel) Log.i(TAG, String.valueOf(msg));
    }

    public static void printErr(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printWarn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
