/*
 * Turns a stored sound-mode label into an action: the default ringtone via MediaPlayUtil, a
 * one-shot vibration, both, or nothing for the silent mode.
 */
package com.selvoto.homeservicer.util;

import android.content.Context;
import android.os.Vibrator;

import com.selvoto.homeservicer.MyApplication;

public class SoundManager {

    public static void ring(Context mContext) {
        new MediaPlayUtil().playDefaultRingtone(mContext);
    }

    public static void ringAndVibrate(Context mContext) {
        new MediaPlayUtil().playDefaultRingtone(mContext);
        vibrate(mContext);
    }

    /**
     * 开始振动
     */
    public static void vibrate(Context mContext) {
        try {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            // In a Vibrator pattern the first value is an initial delay and the rest alternate on
            // and off in milliseconds; repeat index -1 plays it once.
            long[] pattern = {300, 500, 400, 130};
            vibrator.vibrate(pattern, -1);
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
    }

    public static void myRingMode(String ringMode) {
        Context mContext = MyApplication.mInstance;
        // A label matching no case does nothing, and a null label throws NullPointerException from
        // the string switch.
        switch (ringMode) {
            case "铃声":
                ring(mContext);
                break;
            case "震动":
                vibrate(mContext);
                break;
            case "静音":
                noVibrateAndRing();
                break;
            case "铃声+震动":
                ringAndVibrate(mContext);
                break;
        }
    }

    public static void noVibrateAndRing() {
        // 静音
    }
}
