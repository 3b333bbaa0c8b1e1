/*
 * Static date and time helpers: relative display strings for list and chat timestamps, parsing of
 * "yyyy-MM-dd HH:mm:ss" strings, comparisons, absolute gaps split into TimeModel day, hour, minute
 * and second fields, day shifting and weekday names. The two relative formatters move a single
 * Calendar step by step through boundaries (end of today, start of today, start of yesterday,
 * January 1) and return the format for the first boundary the target passes. Year, month, day and
 * yesterday labels come from app string resources through MyApplication.mInstance. The String
 * overloads go through stringToDate, and the gap helpers go through countTimeLong.
 */
package com.selvoto.homeservicer.util;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.entity.TimeModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *
 * 时间小工具类
 *
 */
public class TimeUtil {

    /**
     * No instances; every member is static.
     */
    private TimeUtil() {
    }

    /**
     * 时间转时间描述法 传入的是时间戳，秒级，不是毫秒级
     */

    public static String getTimeStr(long timeDeltaSeconds) {
        // Zero means no time and yields an empty string rather than a formatted epoch.
        if (timeDeltaSeconds == 0) {
            return "";
        }
        Calendar targetCal = Calendar.getInstance();
        // The argument is in seconds and is converted to milliseconds here, so 60 becomes 60000.
        targetCal.setTimeInMillis(timeDeltaSeconds * 1000);
        Date tempDate = targetCal.getTime();

        Calendar todayTestCal = Calendar.getInstance();
        // Only hour and minute are set; seconds and milliseconds keep the current clock values, so
        // the boundary is 23:59 plus the current second.
        todayTestCal.set(Calendar.HOUR_OF_DAY, 23);
        todayTestCal.set(Calendar.MINUTE, 59);
        // A target after the end of today (in the future) gets the full year-month-day date.
        if (todayTestCal.before(targetCal)) {//tomorrow
            return new SimpleDateFormat("yyyy" + MyApplication.mInstance.getResources().getString(R.string.year) + "MM" + MyApplication.mInstance.getResources().getString(R.string.month) + "dd" + MyApplication.mInstance.getResources().getString(R.string.day))
                    .format(tempDate);
        } else {
            // Moves the same Calendar back to midnight today; a target after it is today and shows
            // only HH:mm.
            todayTestCal.set(Calendar.HOUR_OF_DAY, 0);
            todayTestCal.set(Calendar.MINUTE, 0);
            todayTestCal.set(Calendar.SECOND, 0);
            todayTestCal.set(Calendar.MILLISECOND, 0);
            if (todayTestCal.before(targetCal)) {//today
                return new SimpleDateFormat("HH:mm").format(tempDate);
            } else {
                // Subtracting one day gives midnight yesterday and handles month and year
                // rollover. The comparisons are strict, so a target exactly at 00:00:00.000 today
                // falls into this yesterday branch.
                todayTestCal.add(Calendar.DATE, -1);
                if (todayTestCal.before(targetCal)) {
                    return MyApplication.mInstance.getResources().getString(R.string.yesterday);
                } else {
                    // Applied to yesterday's midnight, this gives January 1 of yesterday's year;
                    // when today is January 1, that is January 1 of the previous year.
                    todayTestCal.set(Calendar.DATE, 1);
                    todayTestCal.set(Calendar.MONTH, 0);
                    if (todayTestCal.before(targetCal)) {//this year
                        // Within the year, month and day are not zero-padded ("M", "d"), unlike
                        // the full-date formats.
                        return new SimpleDateFormat("M" + MyApplication.mInstance.getResources().getString(R.string.month) + "d" + MyApplication.mInstance.getResources().getString(R.string.day)).format(tempDate);
                    } else {//earlier years
                        return new SimpleDateFormat("yyyy" + MyApplication.mInstance.getResources().getString(R.string.year) + "MM" + MyApplication.mInstance.getResources().getString(R.string.month) + "dd" + MyApplication.mInstance.getResources().getString(R.string.day)).format(tempDate);
                    }
                }
            }
        }
    }

    /**
     * Same ladder of boundaries as getTimeStr, but it takes a Date, has no zero check, and adds
     * HH:mm to the yesterday, this-year and older results.
     */
    public static String getChatTimeStr(Date targetTime) {
        Calendar todayTestCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(targetTime);
        // The first comparison is against today's 23:59:59.999. A target after it gets the full
        // date with no time.
        todayTestCal.set(Calendar.HOUR_OF_DAY, 23);
        todayTestCal.set(Calendar.MINUTE, 59);
        todayTestCal.set(Calendar.SECOND, 59);
        todayTestCal.set(Calendar.MILLISECOND, 999);
        if (todayTestCal.before(targetCal)) {
            return new SimpleDateFormat("yyyy" + MyApplication.mInstance.getResources().getString(R.string.year) + "MM" + MyApplication.mInstance.getResources().getString(R.string.month) + "dd" + MyApplication.mInstance.getResources().getString(R.string.day))
                    .format(targetTime);
        } else {
            // Midnight today; a target after it shows only HH:mm.
            todayTestCal.set(Calendar.HOUR_OF_DAY, 0);
            todayTestCal.set(Calendar.MINUTE, 0);
            todayTestCal.set(Calendar.SECOND, 0);
            todayTestCal.set(Calendar.MILLISECOND, 0);
            if (todayTestCal.before(targetCal)) {
                return new SimpleDateFormat("HH:mm").format(targetTime);
            } else {
                // Midnight yesterday; a target in yesterday shows the yesterday label, a space,
                // and HH:mm.
                todayTestCal.add(Calendar.DATE, -1);
                if (todayTestCal.before(targetCal)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    return MyApplication.mInstance.getResources().getString(R.string.yesterday) + " " + sdf.format(targetTime);
                } else {
                    // January 1 of yesterday's year, at midnight; targets after it get unpadded
                    // month and day plus time.
                    todayTestCal.set(Calendar.DATE, 1);
                    todayTestCal.set(Calendar.MONTH, 0);
                    if (todayTestCal.before(targetCal)) {
                        return new SimpleDateFormat("M" + MyApplication.mInstance.getResources().getString(R.string.month) + "d" + MyApplication.mInstance.getResources().getString(R.string.day) + " HH:mm").format(targetTime);
                    } else {
                        // Older targets get the full padded date plus time.
                        return new SimpleDateFormat("yyyy" + MyApplication.mInstance.getString(R.string.year) + "MM" + MyApplication.mInstance.getResources().getString(R.string.month) + "dd" + MyApplication.mInstance.getResources().getString(R.string.day)+ " HH:mm").format(targetTime);
                    }
                }
            }
        }
    }

    /**
     * String转Calendar
     */
    public static Calendar stringToCalendar(String time) {
        // Depends on stringToDate, so time must be in yyyy-MM-dd HH:mm:ss form.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(stringToDate(time));
        return calendar;
    }

    /**
     * 字符串转Date
     */
    public static Date stringToDate(String time) {
        Date date = null;
        // A new formatter on each call, using the default time zone; on a parse failure the stack
        // trace is printed and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 比较两个时间， -1为早，0 为同时，1为晚
     */
    public static int compareTo(String time1, String time2) {
        Calendar calendar1 = stringToCalendar(time1);
        Calendar calendar2 = stringToCalendar(time2);
        // Compares the two instants in milliseconds.
        return calendar1.compareTo(calendar2);
    }

    /**
     * Date overload of the comparison; it parses nothing.
     */
    public static int compareTo(Date time1, Date time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(time2);
        return calendar1.compareTo(calendar2);
    }

    /**
     * 比较两个时间早晚 计算long值
     */
    public static long countTimeLong(String time1, String time2) {
        Calendar calendar1 = stringToCalendar(time1);

        Calendar calendar2 = stringToCalendar(time2);

        // The absolute value makes the argument order irrelevant: 10:00:00 and 09:58:30 on the
        // same day give 90000 in either order.
        return Math.abs(calendar2.getTimeInMillis() - calendar1.getTimeInMillis());// 一天 = 24 小时 = 1440 分钟 = 86400 秒

    }

    /**
     * Date overload of the same absolute difference.
     */
    public static long countTimeLong(Date time1, Date time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(time2);

        return Math.abs(calendar2.getTimeInMillis() - calendar1.getTimeInMillis());// 一天 = 24 小时 = 1440 分钟 = 86400 秒

    }

    /**
     * 比较两个时间早晚 计算天数
     */
    public static TimeModel countTimeDay(String time1, String time2) {

        // Worked example: 90061500 ms gives 1 day (86400000), then 3661500 leaves 1 hour, then
        // 61500 leaves 1 minute, then 1500 gives 1 second. Fields whose amount is zero are never
        // set.
        long millis = countTimeLong(time1, time2);
        TimeModel timeModel = new TimeModel();
        // Each check includes an exact unit, so exactly 60000 ms gives 1 minute.
        if (millis >= 1000 * 60 * 60 * 24) {
            timeModel.setDay((int) (millis / (1000 * 60 * 60 * 24)));//天数
            millis = millis % (1000 * 60 * 60 * 24);//还剩多少毫秒
        }
        if (millis >= 1000 * 60 * 60) {
            timeModel.setHour((int) (millis / (1000 * 60 * 60)));//小时数
            millis = millis % (1000 * 60 * 60);//还剩多少毫秒
        }
        if (millis >= 1000 * 60) {
            timeModel.setMinute((int) (millis / (1000 * 60)));//分钟数
            millis = millis % (1000 * 60);//还剩多少毫秒
        }
        // A nonzero remainder of 1000 ms or less reports 1 second; a zero remainder leaves
        // seconds unset. For example, 120000 ms gives 2 minutes.
        if (millis > 1000) {
            timeModel.setSecond((int) (millis / (1000)));//秒数
        } else if (millis > 0) {//不足一秒钟
            timeModel.setSecond(1);//秒数
        }
        return timeModel;

    }

    /**
     * 比较两个时间早晚 计算小时分钟秒数
     */
    public static TimeModel countTimeHour(String time1, String time2) {

        // Same split as countTimeDay but with no day field; minutes and seconds follow the same
        // rules.
        long millis = countTimeLong(time1, time2);
        TimeModel timeModel = new TimeModel();

        // There is no day field, so hours can pass 23. For example, 90000000 ms gives 25 hours.
        if (millis >= 1000 * 60 * 60) {
            timeModel.setHour((int) (millis / (1000 * 60 * 60)));//小时数
            millis = millis % (1000 * 60 * 60);//还剩多少毫秒
        }
        if (millis >= 1000 * 60) {
            timeModel.setMinute((int) (millis / (1000 * 60)));//分钟数
            millis = millis % (1000 * 60);//还剩多少毫秒
        }
        if (millis > 1000) {
            timeModel.setSecond((int) (millis / (1000)));//秒数
        } else if (millis > 0) {//不足一秒钟
            timeModel.setSecond(1);//秒数
        }
        return timeModel;
    }

    /**
     * 毫秒数 计算小时分钟秒数
     */
    public static TimeModel countTimeHour(long time) {

        // Fields whose amount is zero are not set on the returned TimeModel.
        long millis = time;
        TimeModel timeModel = new TimeModel();

        // Same split as countTimeHour(String, String), applied directly to a millisecond count.
        // Negative input leaves every field unset.
        if (millis >= 1000 * 60 * 60) {
            timeModel.setHour((int) (millis / (1000 * 60 * 60)));//小时数
            millis = millis % (1000 * 60 * 60);//还剩多少毫秒
        }
        if (millis >= 1000 * 60) {
            timeModel.setMinute((int) (millis / (1000 * 60)));//分钟数
            millis = millis % (1000 * 60);//还剩多少毫秒
        }
        if (millis > 1000) {
            timeModel.setSecond((int) (millis / (1000)));//秒数
        } else if (millis > 0) {//不足一秒钟
            timeModel.setSecond(1);//秒数
        }
        return timeModel;
    }

    /**
     * 毫秒数 计算天，小时分钟秒数
     */
    public static TimeModel countTimeDay(long time) {

        // Same arithmetic as countTimeDay(String, String), applied to a millisecond count;
        // negative input leaves every field unset.
        long millis = time;
        TimeModel timeModel = new TimeModel();
        if (millis >= 1000 * 60 * 60 * 24) {
            timeModel.setDay((int) (millis / (1000 * 60 * 60 * 24)));//天数
            millis = millis % (1000 * 60 * 60 * 24);//还剩多少毫秒
        }
        if (millis >= 1000 * 60 * 60) {
            timeModel.setHour((int) (millis / (1000 * 60 * 60)));//小时数
            millis = millis % (1000 * 60 * 60);//还剩多少毫秒
        }
        if (millis >= 1000 * 60) {
            timeModel.setMinute((int) (millis / (1000 * 60)));//分钟数
            millis = millis % (1000 * 60);//还剩多少毫秒
        }
        if (millis > 1000) {
            timeModel.setSecond((int) (millis / (1000)));//秒数
        } else if (millis > 0) {//不足一秒钟
            timeModel.setSecond(1);//秒数
        }
        return timeModel;
    }

    /**
     * 时间戳转string
     */
    public static String longToString(long currentTime) {
        // Input is in milliseconds, unlike getTimeStr, which takes seconds.
        return longToString(currentTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Long.parseLong throws NumberFormatException for text that is not a whole number; it is not
     * caught here.
     */
    public static String longToString(String currentTime) {
        return longToString(Long.parseLong(currentTime), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳转string
     */
    public static String longToString(long currentTime, String formatType) {
        // A new SimpleDateFormat on each call, using the default time zone.
        return new SimpleDateFormat(formatType).format(new Date(currentTime));
    }

    /**
     * 获取N天前的时间
     */
    public static Date getDateBefore(Date d, int day) {
        // The Calendar is lenient by default, so an out-of-range day rolls into earlier months
        // (day 3 minus 5 becomes a day near the end of the previous month). The time of day is
        // kept, and a negative day moves forward.
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
        return now.getTime();
    }

    /**
     * 获取N天后的时间
     */
    public static Date getDateAfter(Date d, int day) {
        // Mirror of getDateBefore; day 30 plus 5 rolls into the next month with the time of day
        // kept.
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }
    public static String getWeekNumber(String date_str){
        // Only the date part is parsed. If parsing fails, the trace is printed and c keeps the
        // current date, so today's weekday name is returned.
        SimpleDateFormat formatter  =  new SimpleDateFormat("yyyy-MM-dd" );
        java.util.Calendar c = Calendar.getInstance();
        String week_pro="";
        try {c.setTime(formatter.parse(date_str));} catch (ParseException e) {e.printStackTrace();}
        // Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday; exactly one of these
        // checks matches.
        if(c.get(Calendar.DAY_OF_WEEK)==1){week_pro="星期天";}
        if(c.get(Calendar.DAY_OF_WEEK)==2){week_pro="星期一";}
        if(c.get(Calendar.DAY_OF_WEEK)==3){week_pro="星期二";}
        if(c.get(Calendar.DAY_OF_WEEK)==4){week_pro="星期三";}
        if(c.get(Calendar.DAY_OF_WEEK)==5){week_pro="星期四";}
        if(c.get(Calendar.DAY_OF_WEEK)==6){week_pro="星期五";}
        if(c.get(Calendar.DAY_OF_WEEK)==7){week_pro="星期六";}
        return week_pro;
    }
}
