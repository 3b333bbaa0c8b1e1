/*
 * Reads this application's own package name and version name from the platform. When the package
 * info cannot be found, the exception is logged and the version name is an empty string.
 */
package com.selvoto.homeservicer.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DebugUtil.printException(e);
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
