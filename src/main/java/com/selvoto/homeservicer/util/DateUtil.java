/*
 * Date helpers that parse and format yyyy-MM-dd HH:mm:ss style strings, produce Chinese
 * relative-day labels, and split millisecond durations into hour, minute and second fields.
 * Formatters are held per thread in ThreadLocal fields. String inputs are parsed first and then
 * handed to the Date overloads. Parse failures inside try blocks go to DebugUtil.printException
 * and become null or false; formatCST instead declares ParseException.
 */
package com.selvoto.homeservicer.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * The long literal as the first operand keeps each product in long arithmetic.
     */
    public final static long WEEK_TIME = 1000L * 60 * 60 * 24 * 7;
    public final static long DAY_TIME = 1000L * 60 * 60 * 24;
    /**
     * Sunday-first order, as in the Calendar.DAY_OF_WEEK numbering.
     */
    public final static String[] WEEK_CHINESE_ARRAY = new String[]{"周日", "周一",
            "周二", "周三", "周四", "周五", "周六"};

    /**
     * Per-thread formatter whose pattern is the default for string parsing and formatting in this
     * class.
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateYMDHMFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
    };

    public static final ThreadLocal<SimpleDateFormat> HHmmFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> formatPhotoDate = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM月dd日");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> MMddHHmmFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }
    };

    public static String formatCST(String str) throws ParseException {
        // Reads the Date.toString layout with English day and month names and a literal CST
        // marker, for example Wed Apr 09 08:30:00 CST 2014, and rewrites it as yyyy-MM-dd
        // HH:mm:ss. Because CST is quoted text, the time is read in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss 'CST' yyyy",
                Locale.ENGLISH);
        Date dt = format.parse(str);
        return dateTimeFormater.get().format(dt);
    }

    public static String formatPhotoDate(Date date) {
        // Zero-padded month and day with Chinese unit characters, for example 04月09日.
        return formatPhotoDate.get().format(date);
    }

    public static String getDateShowString(String date) {
        String dateShowStr = null;
        try {
            // On a parse failure the exception goes to DebugUtil.printException and null is
            // returned.
            dateShowStr = getDateShowString(dateTimeFormater.get().parse(date));
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return dateShowStr;
    }

    public static String getRemindWaitingServiceOrder(Date date) {
        // Labels the time as today whatever the date's day, so any date at 08:30 gives today
        // 08:30.
        String representation = "今天";
        representation += " " + HHmmFormater.get().format(date);
        return representation;
    }

    public static String getDateShowString(Date date) {

        // Uses the same midnight-truncated comparison as DateTimeUtil.getDateShowString2. A day
        // difference of 1 or 2 in either direction gets a relative label plus HH:mm, the same day
        // gets today, and anything else is shown as MM-dd HH:mm.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);

        Calendar date2 = Calendar.getInstance();
        date2.setTime(date);
        date2.set(Calendar.HOUR_OF_DAY, 0);
        date2.set(Calendar.MINUTE, 0);
        date2.set(Calendar.SECOND, 0);
        date2.set(Calendar.MILLISECOND, 0);

        // The DAY_OF_YEAR difference ignores the year, so dates in different years are compared
        // only by their position within the year.
        int dayDiff = Math.abs(now.get(Calendar.DAY_OF_YEAR)
                - date2.get(Calendar.DAY_OF_YEAR));
        String representation = "";
        if (now.compareTo(date2) > 0) {
            if (dayDiff == 1) {
                representation = "昨天";
                representation += " " + HHmmFormater.get().format(date);
            } else if (dayDiff == 2) {
                representation = "前天";
                representation += " " + HHmmFormater.get().format(date);
            } else {
                return MMddHHmmFormater.get().format(date);
            }
        } else if (now.compareTo(date2) < 0) {
            if (dayDiff == 1) {
                representation = "明天";
                representation += " " + HHmmFormater.get().format(date);
            } else if (dayDiff == 2) {
                representation = "后天";
                representation += " " + HHmmFormater.get().format(date);
            } else {
                return MMddHHmmFormater.get().format(date);
            }
        } else {
            representation = "今天";
            representation += " " + HHmmFormater.get().format(date);
        }
        return representation;

    }

    public static String date2String(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static String calendar2String(Calendar calendar) {
        return String.format("%1$tF %1$tA %1$tT", calendar.getTime());
    }

    /**
     * Midnight of the date's day in the default time zone, milliseconds cleared too.
     */
    public static Date dateClearTime(Date date) {
        Date newDate = new Date(date.getTime());
        newDate.setHours(0);
        newDate.setMinutes(0);
        newDate.setSeconds(0);
        // Truncates the epoch milliseconds to a whole second because Date has no millisecond
        // setter.
        newDate.setTime(newDate.getTime() / 1000 * 1000);
        return newDate;
    }

    public static Date string2Date(String dateString, String format) {
        if (dateString == null || dateString.equals("")) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Returns null instead of throwing when the text does not match the pattern.
        return simpleDateFormat.parse(dateString, new ParsePosition(0));
    }

    public static String date2StringDefault(Date date) {
        return dateTimeFormater.get().format(date);
    }

    public static String date2StringYMDHM(Date date) {
        return dateYMDHMFormater.get().format(date);
    }

    public static Date string2DateDefault(String string) {
        Date date = null;
        try {
            date = dateTimeFormater.get().parse(string);
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return date;
    }

    public static String getDateStr() {
        // yyyy-MM-dd HH:mm:ss
        Date date = new Date();
        return date2StringDefault(date);
    }

    public static long[] getBidTimeLeft(long timeLeft) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Peels off whole days first, then hours, minutes and seconds from what remains. Only
        // hours, minutes and seconds are returned, so 93784000 ms (1 day 2 h 3 min 4 s) gives [2,
        // 3, 4].
        Long day = timeLeft / dd;
        Long hour = (timeLeft - day * dd) / hh;
        Long minute = (timeLeft - day * dd - hour * hh) / mi;
        Long second = (timeLeft - day * dd - hour * hh - minute * mi) / ss;
        long[] timeLeftArray = new long[3];
        timeLeftArray[0] = hour;
        timeLeftArray[1] = minute;
        timeLeftArray[2] = second;
        return timeLeftArray;
    }

    /**
     * 判断时间小于48小时(yyyy-MM-dd HH:mm:ss)
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean judgmentDate(String startTime, String endTime) {
        // Returns true only when the end is not before the start and the gap is at most 48 hours.
        // Exactly 48.0 hours is true, 48 h 1 s is false, and unparsable input is false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        double hh = 0;
        try {
            Date star = format.parse(startTime);
            Date end = format.parse(endTime);
            long diff = end.getTime() - star.getTime();
            if (diff < 0)
                return false;
            hh = 1.0 * diff / (1000 * 60 * 60); // 小时
        } catch (Exception e) {
            DebugUtil.printException(e);
            return false;
        }
        if (hh <= 48)
            return true; // 48小时
        return false;
    }

    public static String getNowDate(Date date) {
        // Formats the given date, not the current time, with a fresh formatter.
        DateFormat date_instance = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate = date_instance.format(date);
        return nowDate;
    }

    public static long getTime(long hour, long minute, long second) {
        // A plain sum of the parts, so values beyond their usual range just add up: getTime(1, 90,
        // 0) is 9000000 ms.
        long millsecond = hour * 60 * 60 * 1000 + minute * 60 * 1000 + second
                * 1000;
        return millsecond;
    }

}
