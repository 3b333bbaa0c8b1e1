/*
 * Returns the first character of a name as a string, or null when the name is null or empty.
 */
package com.selvoto.homeservicer.util;

import android.text.TextUtils;

public class Util {
    /**
     * 返回名字的首字母
     */
    public static String getFirstLetter(String name) {

        if (TextUtils.isEmpty(name)) {
            return null;
        }

        String pinyin = name;
        // 取首字母
        String firstLetter = pinyin.substring(0, 1);
        return firstLetter;

    }
}
