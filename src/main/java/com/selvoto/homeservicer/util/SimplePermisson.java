package com.selvoto.homeservicer.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Whether a permission is granted; when it is not, asks for it and answers false. The answer comes
 * back with request code 300, which WebviewActivity reads as the camera's.
 */
public class SimplePermisson {

    private static final int REQUEST_CODE = 300;

    public static boolean requestCamera(Activity activity) {
        return request(activity, Manifest.permission.CAMERA);
    }

    /** Storage needs no permission from Android 10 on. */
    public static boolean requestWrite(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean request(Activity activity, String permission) {
        if (activity == null) return false;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return false;
    }
}
