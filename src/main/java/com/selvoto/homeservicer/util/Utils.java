/*
 * Screen size in pixels, read from the display metrics of the given context's resources, so the
 * values follow that context's configuration.
 */
package com.selvoto.homeservicer.util;

import android.content.Context;

public class Utils {

    public static int getScreenPxWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenPxHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
