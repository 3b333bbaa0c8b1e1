/*
 * Static helpers that convert between date strings, java.util.Date, Calendar and Joda DateTime
 * values, and that build short Chinese display labels such as yesterday, tomorrow or a weekday
 * name. Most parsing and formatting goes through per-thread SimpleDateFormat and Joda formatter
 * instances held in ThreadLocal fields, while a few methods build a fresh SimpleDateFormat on each
 * call. The String-input display methods first parse with the yyyy-MM-dd HH:mm:ss pattern and then
 * hand the result to the Date or DateTime versions. Calendar and formatter work uses the default
 * time zone and, where "now" is needed, the current clock.
 */
package com.selvoto.homeservicer.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeUtil {

	/**
	 * Millisecond lengths of an hour, a day and a week; the 1000L literal keeps every product in
	 * long arithmetic.
	 */
	public final static long HOUR_MS = 1000L * 60 * 60;
	public final static long DAY_MS = 1000L * 60 * 60 * 24;
	public final static long WEEK_MS = DAY_MS * 7;
	
	/**
	 * Sunday-first order, indexed by Calendar.DAY_OF_WEEK minus one, so Calendar.SUNDAY (1) maps
	 * to index 0.
	 */
	public static final String [] WEEK_CHINESE_ARRAY = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
	/**
	 * Indexed directly by Joda's ISO day of week, where Monday is 1 and Sunday is 7; index 0 is a
	 * blank entry so that no offset is needed.
	 */
	public static final String [] WEEK_CHINESE_ARRAY_DATETIME = new String[]{"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

	/**
	 * 
	 * @param dow [1,7]
	 * @return
	 */
	public static String getWeekChinese(int dow){
		// Subtracts one because Calendar numbers Sunday as 1; a value outside 1..7 throws
		// ArrayIndexOutOfBoundsException.
		return WEEK_CHINESE_ARRAY[dow-1];
	}

    public static String getWeekChineseDatetime(int dow) {
        // Expects a Joda DateTime.getDayOfWeek() value, so 7 gives the Sunday label and 0 gives an
        // empty string.
        return WEEK_CHINESE_ARRAY_DATETIME[dow];
    }

    public static String getYyyyMMddString(Date date){
        // Eight digits with no separators, for example 20140409.
        return yyyyMMddShortFormater.get().format(date);
    }
	
	/**
	 * Compares WEEK_OF_YEAR from default-locale Calendars. When the years differ by one and the
	 * earlier date is in December, the week numbers are still compared, because a late-December
	 * day can carry week 1 of the next year. Any other year gap gives false.
	 */
	public static boolean isSameWeek(Date date1, Date date2){
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		calendar1.setTime(date1);
		calendar2.setTime(date2);
		int yearDiff = calendar1.get(Calendar.YEAR)-calendar2.get(Calendar.YEAR);
		if(yearDiff == 0){
			if(calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)){
				return true;
			}
		}
		else if(yearDiff == 1 && (calendar2.get(Calendar.MONTH) == Calendar.DECEMBER)){
			//calendar 1 年份是年初
			if(calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)){
				return true;
			}
		}
		else if(yearDiff == -1 && (calendar1.get(Calendar.MONTH) == Calendar.DECEMBER)){
			//calendar 2 年份是年初
			if(calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Parses both strings as yyyy-MM-dd with this thread's formatter; a parse failure is printed
	 * and becomes false instead of an exception.
	 */
	public static boolean isSameWeek(String dateStr1, String dateStr2){
		SimpleDateFormat simpleDateFormat = yyyyMMddFormater.get();
		Date date1 = null;
		Date date2 = null;
		try {
			date1 = simpleDateFormat.parse(dateStr1);
			date2 = simpleDateFormat.parse(dateStr2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(date1 == null || date2 == null){
			return false;
		}
		return isSameWeek(date1, date2);
	}
	
	/**
	 * 比较两个日期 
	 * @param date1
	 * @param date2
	 * @return date1与date2日期字符串(yyyy-MM-dd)的比较结果
	 */
	public static int isSameDay(Date date1,Date date2){
		// The fields are zero-padded and fixed width, so comparing the strings lexically matches
		// chronological order. The result is negative, zero or positive like compareTo, not a
		// boolean.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String day1 = simpleDateFormat.format(date1);
		String day2 = simpleDateFormat.format(date2);
		return day1.compareTo(day2);
	}

	/**
	 * Prints sample outputs of getDateShowString and of the weekday label for a Joda-parsed
	 * timestamp, for manual checking.
	 */
	public static void main(String[] args) {
			System.out.println("2014-04-09 08:30:00,"+DateTimeUtil.getDateShowString("2014-04-09 08:30:00"));
			System.out.println("2014-04-10 06:30:00,"+DateTimeUtil.getDateShowString("2014-04-10 06:30:00"));
			System.out.println("2014-04-08 06:30:00,"+DateTimeUtil.getDateShowString("2014-04-08 06:30:00"));
			System.out.println("2014-04-07 06:30:00,"+DateTimeUtil.getDateShowString("2014-04-07 06:30:00"));
			System.out.println("2014-04-06 06:30:00,"+DateTimeUtil.getDateShowString("2014-04-06 06:30:00"));
			System.out.println("2014-04-12 06:30:00,"+DateTimeUtil.getDateShowString("2014-04-12 06:30:00"));
            System.out.println(DateTimeUtil.getWeekChineseDatetime(DateTimeUtil.string2DateTimeDefault("2020-10-11 14:00:00").getDayOfWeek()));
	}
	
	/**
	 * Builds a new SimpleDateFormat on each call, so any pattern may be passed but nothing is
	 * cached.
	 */
	public static String date2String(Date date, String format){
		return new SimpleDateFormat(format).format(date);
	}

    public static String date2String(DateTime dateTime, String format){
        return dateTime.toString(dateTimeFormatterFactory(format));
    }

    /**
     * Joda formatters are immutable and thread-safe, unlike SimpleDateFormat.
     */
    public static DateTimeFormatter dateTimeFormatterFactory(String format){
        return DateTimeFormat.forPattern(format);
    }
	
	public static String calendar2String(Calendar calendar){
		// %1$ reuses the single argument three times: ISO date (%tF), full weekday name in the
		// default locale (%tA) and 24-hour time (%tT), for example 2014-04-09 Wednesday 08:30:00.
		return String.format("%1$tF %1$tA %1$tT", calendar.getTime());
	}

    /**
     * 返回日期字符短串 HH:mm,yyyy年M月d日 HH:mm,M月d日 HH:mm,周一 HH:mm,昨天 HH:mm
     * @param fullTimeStr 时间字符串 "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static String dateStr2ShortShow(String fullTimeStr){
        // Joda throws IllegalArgumentException if the string does not match yyyy-MM-dd HH:mm:ss.
        DateTime dateTime = string2DateTimeDefault(fullTimeStr);
        DateTime now = new DateTime();
        String dateTimeShow = "";
        // Branches run from most to least specific: the same day shows only HH:mm, one day earlier
        // shows yesterday, the same week-of-weekyear shows the weekday label, and anything else
        // shows month and day. A different calendar year always shows the full date.
        if(dateTime.getYear() == now.getYear()){
            if(dateTime.getDayOfYear() == now.getDayOfYear()){
                dateTimeShow = date2String(dateTime, "HH:mm");
            }
            else if(now.getDayOfYear() - dateTime.getDayOfYear() == 1){
                dateTimeShow = date2String(dateTime, "昨天 HH:mm");
            }
            else if (dateTime.getWeekOfWeekyear() == now.getWeekOfWeekyear()){
                // Joda's ISO getDayOfWeek (Monday 1 to Sunday 7) matches the indexing of
                // WEEK_CHINESE_ARRAY_DATETIME. Later days in the current week also land here,
                // because their day difference is negative.
                dateTimeShow = DateTimeUtil.getWeekChineseDatetime(dateTime.getDayOfWeek())+" "+date2String(dateTime, "HH:mm");
            }
            else {
                dateTimeShow = date2String(dateTime, "M月d日 HH:mm");
            }
        }
        else {
            dateTimeShow = date2String(dateTime, "yyyy年M月d日 HH:mm");
        }
        return dateTimeShow;
    }

    /**
     * 返回日期字符短串 HH:mm,yyyy年M月d日 HH:mm,M月d日 HH:mm,周一 HH:mm,昨天 HH:mm
     * @param fullTimeStr 时间字符串 "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static String wechatDatetimeShow(String fullTimeStr){
        // Produces the same labels as dateStr2ShortShow through the same branching.
        DateTime dateTime = string2DateTimeDefault(fullTimeStr);
        DateTime now = new DateTime();
        String dateTimeShow = "";
        if(dateTime.getYear() == now.getYear()){
            if(dateTime.getDayOfYear() == now.getDayOfYear()){
                dateTimeShow = date2String(dateTime, "HH:mm");
            }
            else if(now.getDayOfYear() - dateTime.getDayOfYear() == 1){
                dateTimeShow = date2String(dateTime, "昨天 HH:mm");
            }
            else if (dateTime.getWeekOfWeekyear() == now.getWeekOfWeekyear()){
                dateTimeShow = DateTimeUtil.getWeekChineseDatetime(dateTime.getDayOfWeek())+" "+date2String(dateTime, "HH:mm");
            }
            else {
                dateTimeShow = date2String(dateTime, "M月d日 HH:mm");
            }
        }
        else {
            dateTimeShow = date2String(dateTime, "yyyy年M月d日 HH:mm");
        }
        return dateTimeShow;
    }
	
	/**
	 * 取整日
	 * @param date
	 * @return
	 */
	public static Date dateClearTime(Date date){
		// Works on a copy so the caller's Date is unchanged: 08:30:15.250 becomes 00:00:00.000 in
		// the default time zone.
		Date newDate = new Date(date.getTime());
		newDate.setHours(0);
		newDate.setMinutes(0);
		newDate.setSeconds(0);
		// Date has no millisecond setter, so the epoch value is truncated to a whole second.
		newDate.setTime(newDate.getTime() / 1000 * 1000);
		return newDate;
	}

	
	
	/**
	 * Parses a full yyyy-MM-dd HH:mm:ss string and returns it as MM-dd HH:mm. Unlike
	 * getDateShowString(String), a parse failure propagates as ParseException.
	 */
	public static String getMMddHHmmFormat(String date) throws ParseException{
		String data = getDateShowString(fullFormater.get().parse(date));
		return data;
	}

    public static String getMMddHHmmFormat(Date date){
        return date2String(date,"MM-dd HH:mm");
    }
	
	/**
	 * Returns null when parsing fails, after printing the stack trace, so callers must handle
	 * null.
	 */
	public static String getDateShowString(String date){
		String dateShowStr = null;
		try {
			dateShowStr = getDateShowString(fullFormater.get().parse(date));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateShowStr;
	}
	
	/**
	 * Always the plain MM-dd HH:mm form, for example 04-09 08:30; the relative labels come from
	 * getDateShowString2.
	 */
	public static String getDateShowString(Date date){
		return getMMddHHmmFormat(date);
	}
	
	/**
	 * 今天，明天，前天，后天，以外显示具体日期
	 * @param date
	 * @return
	 */
	public static String getDateShowString2(Date date){
		// Both calendars are truncated to midnight so that compareTo orders by day only.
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
		
		// Uses DAY_OF_YEAR alone and ignores the year. Two days back in the same year gives 2 and
		// the day-before-yesterday label. Now on 1 January and a date of 31 December the year
		// before gives 364, which falls through to MM-dd HH:mm.
		int dayDiff = Math.abs(now.get(Calendar.DAY_OF_YEAR)-date2.get(Calendar.DAY_OF_YEAR));
		String representation = "";
		// A positive result means the date is in the past, a negative one means it is in the
		// future, and 0 means today.
		int compareResult = now.compareTo(date2);

		if(compareResult>0){
			if(dayDiff == 1){
				representation = "昨天";
				representation += " "+HHmmFormater.get().format(date);
			}
			else if(dayDiff == 2){
				representation = "前天";
				representation += " "+HHmmFormater.get().format(date);
			}
			else{
				// Returns early because MM-dd HH:mm already includes the time, so no HH:mm suffix
				// is added.
				return MMddHHmmFormater.get().format(date);
			}
		}
		else if(compareResult<0){
			if(dayDiff == 1){
				representation = "明天";
				representation += " "+HHmmFormater.get().format(date);
			}
			else if(dayDiff == 2){
				representation = "后天";
				representation += " "+HHmmFormater.get().format(date);
			}
			else{
				return MMddHHmmFormater.get().format(date);
			}
		}
		else{
			representation = "今天";
			representation += " "+HHmmFormater.get().format(date);
		}
		return representation;
	}
	
	/**
	 * Null or empty input gives null. The ParsePosition overload returns null instead of throwing
	 * when nothing matches, and it stops at the first unparsed character, so trailing text is
	 * ignored.
	 */
	public static Date string2Date(String dateString,String format){
		if(dateString==null || dateString.equals("")){
			return null;
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.parse(dateString, new ParsePosition(0));
	}
	
	public static String date2StringYMDHM(Date date){
		// Two-digit year with no separators, so 2014-04-09 08:30 becomes 1404090830.
		return yyMMddHHmmFormater.get().format(date);
	}

	/**
	 * Compact stamp down to milliseconds, so 2014-04-09 08:30:00.123 becomes 140409083000123.
	 */
	public static String date2StringyMdHmsS(Date date) { return yyMMddHHmmssSSSFormater.get().format(date); }
	
	public static String date2StringDefault(Date date){
		return fullFormater.get().format(date);
	}

    public static String date2StringDefaultNow(){
        return fullFormater.get().format(new Date());
    }

    /**
     * Joda counterpart of the Date overload, using the same pattern.
     */
    public static String date2StringDefault(DateTime dateTime){
        return dateTime.toString(fullDateTimeFormater.get());
    }

	/**
	 * Same output as date2StringDefaultNow, defaultLongDateStr and getDateStr: the current time as
	 * yyyy-MM-dd HH:mm:ss.
	 */
	public static String getDefaultDateStr(){
		return fullFormater.get().format(new Date());
	}
	
	/**
	 * Parse errors are printed and null is returned.
	 */
	public static Date string2DateDefault(String string){
		Date date = null;
        try {
            date = fullFormater.get().parse(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return date;
	}

    public static DateTime string2DateTimeDefault(String dateTimeStr){
        // Throws IllegalArgumentException on a string that does not match, instead of returning
        // null like string2DateDefault.
        return fullDateTimeFormater.get().parseDateTime(dateTimeStr);
    }

	public static String defaultLongDateStr(){
		return fullFormater.get().format(new Date());
	}

	public static String getDateStr(){
		Date date = new Date();
		return date2StringDefault(date);
	}

	/**
	 * SimpleDateFormat keeps mutable state, so each thread lazily gets its own instance through
	 * initialValue. A returned object should stay on the thread that fetched it.
	 */
	public static final ThreadLocal<SimpleDateFormat> fullFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
        	return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    // "yyyy-MM-dd HH:mm:ss"
    public static final ThreadLocal<DateTimeFormatter> fullDateTimeFormater = new ThreadLocal<DateTimeFormatter>(){
        @Override
        protected DateTimeFormatter initialValue() {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        }
    };


	public static final ThreadLocal<SimpleDateFormat> yyyyMMddFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
        	return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

	public static final ThreadLocal<SimpleDateFormat> yyyyMMddShortFormater = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyyMMdd");
		}
	};

	public static final ThreadLocal<SimpleDateFormat> yyMMddHHmmFormater = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyMMddHHmm");
		}
	};

	public static final ThreadLocal<SimpleDateFormat> yyMMddHHmmssSSSFormater = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyMMddHHmmssSSS");
		}
	};
	
	public static final ThreadLocal<SimpleDateFormat> HHmmFormater = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("HH:mm");
		}
	};
	
	public static final ThreadLocal<SimpleDateFormat> MMddHHmmFormater = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("MM-dd HH:mm");
		}
	};

	public static final ThreadLocal<SimpleDateFormat> localMMddHHmmFormater = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("MM月dd日 HH:mm");
		}
	};

	public static final ThreadLocal<SimpleDateFormat> yyMMddFormater = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyMMdd");
		}
	};
	
	/** 获得半年前的时间 */
	public static String getHalfYearBeforeDate(){
		Calendar calendar = Calendar.getInstance();
		// The literal 00:00:00 in the pattern forces a midnight time into the output without
		// changing the Calendar.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
		String rtnDateS = null;
		Date date = new Date();
		try {
			calendar.setTime(date);
			// Calendar.add clamps the day when the target month is shorter, so 31 August minus six
			// months gives 28 or 29 February.
			calendar.add(Calendar.MONTH, -6);
			rtnDateS = f.format(calendar.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rtnDateS;
	}
	/**
	 * 获得两个时间之间的年数
	 * @param start
	 * @param end
	 * @return
	 */
	public static int yearsBetween(String start,String end) throws ParseException{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar startCalendar = Calendar.getInstance();
		Calendar endCalendar = Calendar.getInstance();
		startCalendar.setTime(sdf.parse(start));
		endCalendar.setTime(sdf.parse(end));
		// Subtracts only the year fields and ignores month and day: 2013-12-31 to 2014-01-01 gives
		// 1, and an end before the start gives a negative value.
		int year = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
		return year;
	}
	/**
	 * 获得两个时间之间的月数
	 * @param start
	 * @param end
	 * @return
	 */
	public static int monthsBetween(String start,String end) throws ParseException{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar startCalendar = Calendar.getInstance();
		Calendar endCalendar = Calendar.getInstance();
		startCalendar.setTime(sdf.parse(start));
		endCalendar.setTime(sdf.parse(end));
		// Takes the year gap from yearsBetween, converts it to months and adds the month-field
		// difference. For example, 2013-11-15 to 2014-02-01 gives 12 + (1 - 10) = 3.
		int year = yearsBetween(start,end)*12;
		int month = year + (endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH));
		// A zero result, meaning the same calendar month, is reported as 1. The absolute value
		// makes the order of the arguments irrelevant.
		if(month==0){
			month=1;
		}
		return Math.abs(month);
		
	}
	
	/**
	 * 判断时间一，时间二是否相差一年 之前
	 * @param lastDate
	 * @param currentDate
	 * @return
	 */
	public static boolean isOverOneYear( Date lastDate, Date currentDate){
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		
		cal1.setTime(lastDate);
		cal2.setTime(currentDate);
		long time1 = cal1.getTimeInMillis();
		long time2 = cal2.getTimeInMillis();
		// Counts whole days by integer division of the millisecond gap from lastDate to
		// currentDate. A currentDate earlier than lastDate gives a negative count and therefore
		// false. The threshold is a fixed 365 days.
		long between_days=(time2-time1)/(1000*3600*24);
		
		if (between_days >= 365) {
			return true;
		}
		return false;

	}
	
	public static String timeAgo(long now,Date orderTime){
		// Minutes and hours are both truncated from the same millisecond gap.
		long time = now - orderTime.getTime();
		int minute =(int) (time/(1000*60));
		int hour = (int) (time/(1000*60*60));
		String returnTime = "";
		// A gap of at least one hour shows hours, under five minutes shows just now, and anything
		// else shows minutes. The later check replaces the hours with days from 24 hours up. So 90
		// minutes gives 1 hour, and 50 hours gives 2 days. A future orderTime gives negative
		// minutes and shows just now.
		if (hour > 0) {
			returnTime = hour + "小时前";
		} else if (minute < 5) {
			returnTime = "刚刚";
		} else {
			returnTime = minute + "分钟前";
		}
		if (hour >= 24) {
			returnTime = hour/24 + "天前";
		}
		return returnTime;
	}

}
