/*
 * Null-checks on strings, random hyphen-free identifiers, and a parser for a map's text form.
 * isEmpty and isNullOrEmpty both negate the one-argument check, so null and zero-length text count
 * as empty, while blanks do not.
 */
package com.selvoto.homeservicer.util;

import java.util.HashMap;
import java.util.UUID;

public class StringUtil {

    public static boolean isNotNullAndEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /** With trim, a text of blanks only counts as empty. */
    public static boolean isNotNullAndEmpty(String str, boolean trim) {
        return str != null && (trim ? str.trim() : str).length() > 0;
    }

    public static boolean isEmpty(String str) {
        return !isNotNullAndEmpty(str);
    }

    public static boolean isNullOrEmpty(String str) {
        return !isNotNullAndEmpty(str);
    }

    public static String getUUID() {
        // A random UUID is 36 characters with four hyphens, so this returns 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isStringIn(String str, String[] strs) {
        for (String s : strs) {
            // The equals call is made on each entry, so a null str never matches.
            if (s.equals(str)) return true;
        }
        return false;
    }

    /**
     * Parses a map's text form, "{key1=value1, key2=value2}" (braces optional), into a map. Pairs
     * without "=" are skipped.
     */
    public static HashMap<String, String> mapStringToMap(String str) {
        HashMap<String, String> map = new HashMap<>();
        if (isEmpty(str)) return map;
        str = str.trim();
        if (str.startsWith("{") && str.endsWith("}")) str = str.substring(1, str.length() - 1);
        for (String pair : str.split(",")) {
            // Only the first '=' splits a pair. For example, "{a=1, b=x=y, c}" gives a→1 and
            // b→"x=y", and c is dropped. A pair that starts with '=' has i of 0 and is skipped,
            // and a repeated key keeps its last value.
            int i = pair.indexOf('=');
            if (i > 0) map.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
        }
        return map;
    }

    public static String replace(String str, String target, String replacement) {
        return str.replace(target, replacement);
    }
}
