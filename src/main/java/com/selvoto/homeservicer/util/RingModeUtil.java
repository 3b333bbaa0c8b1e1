/*
 * Plays the stored new-message alert through SoundManager, but only when the current hour lies
 * inside the alert window saved in SPUtils; any failure, such as a stored value of an unexpected
 * type, is logged instead of thrown.
 */
package com.selvoto.homeservicer.util;

import com.selvoto.homeservicer.MyApplication;

import java.util.Calendar;

public class RingModeUtil {

    // 声音模式：铃声、静音、震动、铃声+振动
    // 只在设置的新消息提醒时段内按声音模式提醒
    public static void ringInTime() {
        try {
            String ringMode = (String) SPUtils.get(MyApplication.mInstance, "ringMode", "铃声");
            int start = (Integer) SPUtils.get(MyApplication.mInstance, "newMsgStartHour", 0);
            int end = (Integer) SPUtils.get(MyApplication.mInstance, "newMsgEndHour", 0);
            int time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

            // Both ends are inclusive: with start 9 and end 18, hour 18 still alerts. Equal hours,
            // including the defaults 0 and 0, alert at every hour.
            if (start <= end) {
                if ((start <= time && end >= time) || start == end) {
                    SoundManager.myRingMode(ringMode);
                }
            } else {
                // The window wraps midnight. With start 22 and end 7, hours 8 through 21 stay
                // silent and 22 through 7 ring.
                if (start > time && end < time) {
                    // 静音
                } else {
                    SoundManager.myRingMode(ringMode);
                }
            }
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
    }

}
