package com.selvoto.homeservicer.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdUtils {

    /** The device's ANDROID_ID, or an id made from the build fingerprint when it has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtil.isNotNullAndEmpty(id)) return id;
        return UUID.nameUUIDFromBytes(Build.FINGERPRINT.getBytes()).toString();
    }
}
