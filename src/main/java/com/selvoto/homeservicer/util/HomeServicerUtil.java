/*
 * Static helpers for the worker-side order screens. They map numeric and string codes for order
 * type, status, level, evaluation and house size to Chinese labels, colors and drawables, and
 * build colored or bold Html.fromHtml Spanned text for prices, hours, distances and schedules. The
 * adapter methods take an OrderInfo plus list-item views and set each view's text, color and
 * visibility, using getListOrderStatusImgResourceNew or getListOrderStatusImgResource for status
 * styling and the private orderTypeCommentAdapter, orderTimeCommentAdapter and showDynamicPrice
 * helpers for shared steps. Resources, preferences and system services all come through
 * MyApplication.mInstance, and the logged-in id is read from the "user_id" preference, so both
 * must be ready before these methods run. Other helpers build device info, mask strings, expand
 * price ranges, fetch a page over HTTP to find an image URL, and produce a test order JSON string.
 */
package com.selvoto.homeservicer.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.entity.Deviceinfo;
import com.selvoto.homeservicer.entity.order.OrderInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class HomeServicerUtil {

    /**
     * Hex color strings spliced straight into the color attribute of <font> tags, so they must
     * stay in "#rrggbb" form for Html.fromHtml to recognise them.
     */
    private static final String fontColorRed = "#ff0000";
    private static final String fontColorBlue = "#1B76FF";
    private static final String ft_text_orange = "#FC704B";
    /**
     * Static monitor object shared across the process; it carries no data and is only meaningful
     * as the target of synchronized blocks. Nothing in this class locks on it.
     */
    public static Object sqlLock = new Object();

    /**
     * Maps the string codes "0" to "7" to service category names. Any other code returns null. A
     * null argument throws NullPointerException, because a switch on a String calls hashCode on
     * it.
     */
    public static String getOrderType(String orderType) {
        String orderTypeStr = null;
        switch (orderType) {
            case "0":
                orderTypeStr = "家电维修";
                break;
            case "1":
                orderTypeStr = "水电维修";
                break;
            case "2":
                orderTypeStr = "修锁换锁";
                break;
            case "3":
                orderTypeStr = "管道疏通";
                break;
            case "4":
                orderTypeStr = "家政保洁";
                break;
            case "5":
                orderTypeStr = "搬家搬运";
                break;
            case "6":
                orderTypeStr = "废品收购";
                break;
            case "7":
                orderTypeStr = "送货上门";
                break;
        }
        return orderTypeStr;
    }


    /**
     * Renders a fixed label followed by the id in a blue font tag. The long is concatenated in
     * decimal, so 12345 renders as 12345. getCognateGood below builds the same shape for goods
     * order numbers.
     */
    public static Spanned getCognateOrder(long orderid) {
        return Html.fromHtml("关联服务订单：" + "<font color=\"#0da0d6\">" + orderid + "</font>");
    }

    public static Spanned getCognateGood(long goodsnumber) {
        return Html.fromHtml("关联商品订单：" + "<font color=\"#0da0d6\">" + goodsnumber + "</font>");
    }

    /**
     * Despite the name, this returns a resolved ARGB color int, not a drawable id, so callers pass
     * it to setTextColor. The mapping is -1 and 4 to dark gray, 0 and 1 to light orange-red, 2 and
     * 3 to light blue, and every other status to orange.
     */
    public static int getListOrderStatusImgResourceNew(int orderStatus) {
        // From API 23 (M) Context.getColor is used; older devices fall back to Resources.getColor.
        // The initial value is always replaced, because the switch has a default branch.
        int color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? MyApplication.mInstance.getColor(R.color.light_orangered) : MyApplication.mInstance.getResources().getColor(R.color.light_orangered);
        switch (orderStatus) {
            case -1:
                color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? MyApplication.mInstance.getColor(R.color.ft_text_darkgray) : MyApplication.mInstance.getResources().getColor(R.color.ft_text_darkgray);
                break;
            case 0:
            case 1:
                color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? MyApplication.mInstance.getColor(R.color.light_orangered) : MyApplication.mInstance.getResources().getColor(R.color.light_orangered);
                break;
            case 2:
            case 3:
                color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? MyApplication.mInstance.getColor(R.color.ft_text_light_blue) : MyApplication.mInstance.getResources().getColor(R.color.ft_text_light_blue);
                break;
            case 4:
                color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? MyApplication.mInstance.getColor(R.color.ft_text_darkgray) : MyApplication.mInstance.getResources().getColor(R.color.ft_text_darkgray);
                break;
            default:
                color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? MyApplication.mInstance.getColor(R.color.orange) : MyApplication.mInstance.getResources().getColor(R.color.orange);
                break;
        }
        return color;
    }

    /**
     * The amount is appended with Double.toString, so 12.5 renders as "12.5" and 12 renders as
     * "12.0", followed by a gray unit character.
     */
    public static Spanned getAvailableBalance(double availableBalance) {
        return Html.fromHtml("<font color=\"" + fontColorRed + "\">" + availableBalance + "</font>"
                + "<font color=\"#aaaaaa\">" + "元" + "</font>");
    }

    public static Spanned getDailyTaskScore(Integer taskScore) {
        return Html.fromHtml("<font color=\"" + fontColorRed + "\">" + taskScore + "</font>"
                + "<font color=\"#aaaaaa\">" + "分" + "</font>");
    }

    /**
     * The count string is inserted as given, with no color, and only the unit suffix is grayed.
     * Markup inside count is parsed by Html.fromHtml.
     */
    public static Spanned getBargainCount(String count) {
        return Html.fromHtml(count + "<font color=\"#aaaaaa\">" + "位" + "</font>");
    }

    /**
     * The initial value doubles as the fallback. Level 2 and any level other than 0 or 1 (for
     * example -1 or 5) show the red positive label, while 0 and 1 show gray labels.
     */
    public static Spanned getLevelColor(int level) {

        Spanned colorStr = Html.fromHtml("<font color=\"" + fontColorRed + "\">好评</font>");

        switch (level) {
            case 0:
                colorStr = Html.fromHtml("<font color=\"#666666\">差评</font>");
                break;
            case 1:
                colorStr = Html.fromHtml("<font color=\"#666666\">中评</font>");
                break;
            case 2:
                colorStr = Html.fromHtml("<font color=\"" + fontColorRed + "\">好评</font>");
                break;
        }

        return colorStr;
    }


    /**
     * 每次  小时
     */
    public static Spanned monthBiddingPrePayHour(int hour) {
        // The hour count is wrapped in <b>, so only the number renders bold. For example, 3
        // renders with a bold "3" between the fixed prefix and suffix.
        return Html.fromHtml("每次<b>" + hour + "</b>小时");
    }

    /**
     * 每周x次(y小时/次)
     */
    public static Spanned getMonthTimesPerWeek(int weekTimes, int scheduledHours) {
        return Html.fromHtml("每周" + weekTimes + "次" + "(" + scheduledHours + "小时" + "/次)");
    }


    /**
     * The trailing space sits inside the red font tag, so the colored span is the amount plus one
     * space. For example, 5.0 renders as "5.0 " in red before the unit.
     */
    public static Spanned getTipFee(double tipFee) {
        return Html.fromHtml("小费" + "<font color=\"" + fontColorRed + "\">" + tipFee + " " + "</font>" + "元");
    }


    /**
     * 包月单 预约 每周x次
     */
    public static Spanned monthOrderService(String change, int weekTimes) {
        // The change argument is placed first with no color, the gray reservation word follows,
        // and the weekly count is plain text. A null change renders as the word "null".
        return Html.fromHtml(change + " " + "<font color=\"#aaaaaa\">" + "预约 " + "</font>" + " " + "每周" + weekTimes + "次");
    }


    /**
     * 每周x次 ，即每月y次
     */
    public static Spanned getMonthRepeatInterval(int weekTimes, int totalTimes) {
        return Html.fromHtml("每周" + weekTimes + "次" + " ，即每月" + totalTimes + "次");
    }

    /**
     * x小时/次(11:00~13:00)
     */
    public static Spanned getMonthRepeatTimeInterval(Integer hours, String startDayTime, String endDayTime) {
        return Html.fromHtml(hours + "小时/次(" + startDayTime + "~" + endDayTime + ")");
    }

    /**
     * 1 周14次(共41次)，4小时/次
     */
    public static Spanned getNewMonthRepeatInterval(int weekTimes, int totalTimes, int scheduledHours) {
        return Html.fromHtml("1" + "周" + weekTimes + "次(共" + totalTimes + "次)," + scheduledHours + "小时/次");
    }

    /**
     * Both values are concatenated directly. For example, totalTime 4 and price 149.0 give the
     * count 4 with "149.0" per visit, since the double keeps its ".0".
     */
    public static Spanned getOrderMonthTotalTimes(int totalTime, double price) {
        return Html.fromHtml("共" + totalTime + "次" + "(" + price + "元/次)");
    }

    /**
     * 1周5次(共17次) 149元/次
     */
    public static Spanned getOrderMonthPays(int weekTimes, int totalTime, double priceFeedback) {
        // Only the per-visit price and its unit are red. The leading "1" is a literal, meaning one
        // week, not a parameter.
        return Html.fromHtml("1" + "周" + weekTimes + "次" + "(共" + totalTime + "次) " +
                "<font color=\"" + fontColorRed + "\">" + priceFeedback + "元/次"
                + "</font>" + "");
    }

    //获取包月用户包月订单的价格
    public static Spanned getNewOrderMonthPrice(double bargainPrice, double levelUpRatio) {
        // The base figure is bargainPrice minus bargainPrice*levelUpRatio, and the ceiling is
        // bargainPrice plus twice that product. For example, 100 and 0.1 give a product of 10.0, a
        // base of 90.0 and a ceiling of 120.0.
        double _tempPrice = bargainPrice * levelUpRatio;
        return Html.fromHtml((bargainPrice - _tempPrice) + "元(底薪)"
                + " + "
                + (bargainPrice + _tempPrice * 2) + "元(最高绩效金)");
    }

    /**
     * 第3/3次服务
     */
    public static Spanned getCurrentSeriveTimes(String currnetService, int totalService) {
        return Html.fromHtml("第" + currnetService + "/" + totalService + "次服务");
    }


    /**
     * 第3/3次服务：12月21(周五) 12:00
     */
    public static Spanned getMonthDay(String currnetService, int totalService, String plan_day, String weeks, String plan_timeInterval) {
        // The service index is a String and the total an int, so "3" and 3 with plan_day, weeks
        // and plan_timeInterval give the "第3/3次服务：" prefix followed by day, weekday in brackets
        // and time.
        return Html.fromHtml("第" + currnetService + "/" + totalService + "次服务：" + plan_day + "(" + weeks + ")" + " " + plan_timeInterval);
    }

    /**
     * 12月21(周五) 12:00
     */
    public static Spanned getMonthDay(String plan_day, String weeks, String plan_timeInterval) {
        return Html.fromHtml(plan_day + "(" + weeks + ")" + " " + plan_timeInterval);
    }

    public static Spanned biddingOrderMonthPrice(double price, double monthIncome) {
        // Two red numbers are rendered: the quoted price and the monthly income, each appended
        // with Double.toString.
        return Html.fromHtml("报价 " + "<font color=\"" + fontColorRed + "\">" + price + "</font>" + "元(工资)，" + "月收入"
                + "<font color=\"" + fontColorRed + "\">" + monthIncome + "</font>" + "元");
    }

    public static Spanned prePayOrderMonthHour(int hours, String planStartTime, String planEndTime) {
        // The hour count and both time bounds are bolded separately, and full-width brackets
        // surround the time range.
        return Html.fromHtml("预约" + "<b>" + hours + "</b>" + "小时（" + "<b>" + planStartTime + "</b>" + "~" + "<b>" + planEndTime + "</b>" + "）");
    }

    /**
     * 爱做饭 饮食偏好 大人 小孩
     */
    public static Spanned getCooking(String str, String mealPreferenceStr, int adultCount, int kidCount) {
        // Builds a comma-joined list starting from str. The preference is added only when
        // non-empty, and the adult and kid counts only when above zero. For example, "A", "B", 2
        // and 0 give "A,B,2个大人".
        Spanned cookingContent;
        if (StringUtil.isNotNullAndEmpty(mealPreferenceStr)) {
            str = str + "," + mealPreferenceStr;
        }
        if (adultCount > 0) {
            String adultCountStr = adultCount + "个大人";
            str = str + "," + adultCountStr;
        }
        if (kidCount > 0) {
            String kidCountStr = kidCount + "个小孩";
            str = str + "," + kidCountStr;
        }
        // The joined text passes through Html.fromHtml, so markup in any input part is interpreted
        // rather than shown literally.
        cookingContent = Html.fromHtml(str);
        return cookingContent;
    }

    /**
     * 获取月份
     */
    public static int getDateOfMonth(Date mDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        // Calendar.MONTH is zero-based, so January yields 0 and the +1 gives 1 to 12. The default
        // time zone of the device is used.
        int month = cal.get(Calendar.MONTH) + 1;
        return month;
    }

    /**
     * 获取星期
     */
    public static String getDateOfWeek(Date mDate) {
        String weekStr = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        // Calendar numbers days from 1 (Sunday) to 7 (Saturday), so the seven cases cover every
        // value and null is returned only if the calendar yields something outside that range.
        int weekDay = cal.get(Calendar.DAY_OF_WEEK);
        switch (weekDay) {
            case 1:
                weekStr = "周日";
                break;
            case 2:
                weekStr = "周一";
                break;
            case 3:
                weekStr = "周二";
                break;
            case 4:
                weekStr = "周三";
                break;
            case 5:
                weekStr = "周四";
                break;
            case 6:
                weekStr = "周五";
                break;
            case 7:
                weekStr = "周六";
                break;
        }
        return weekStr;
    }


    /**
     * "预约"--老客户定向单显示"张三[老客户]"
     */
    public static Spanned orderService(String unChangeStr, boolean isDirect, String change, String distanceTimeShow, String dw) {
        // Only unChangeStr and isDirect affect the output. Direct orders get a red tag appended;
        // others get a single trailing space.
        Spanned orderService;
        if (isDirect) {
            orderService = Html.fromHtml(unChangeStr + "<font color=\"#ff0000\">[老客户]</font>");

        } else {
            orderService = Html.fromHtml(unChangeStr + " ");
        }
        return orderService;
    }

    public static Spanned orderServiceTime(int hour, String distanceTimeShow) {
        Spanned orderService;
        // Zero or negative hours produce an empty Spanned rather than null, so callers can set it
        // as text without a null check.
        if (hour > 0) {
            orderService = Html.fromHtml(hour + "小时");
        } else {
            orderService = Html.fromHtml("");
        }
        return orderService;
    }

    /**
     * 3小时
     */
    public static Spanned biddingPrePayHour(int hour) {
        return Html.fromHtml(hour + "小时");
    }

    /**
     * 报价 50元/小时
     */
    public static Spanned biddingPrice(double bidPrice, String unitStr) {
        return Html.fromHtml("报价 " + "<font color=\"" + fontColorRed + "\">" + bidPrice + "</font>" + unitStr);
    }

    /**
     * Passes caller-supplied HTML through unchanged, so the caller decides all markup and color.
     */
    public static Spanned prePayContent(String content) {
        return Html.fromHtml(content);
    }


    /**
     * 已结算分成  222.00元
     */
    public static Spanned approvedTotalPrice(double price) {
        // Two spaces separate the label from the red amount, for example 222.0 renders as "222.0"
        // in red followed by the unit.
        return Html.fromHtml("已结算分成  " + "<font color=\"" + fontColorRed + "\">" + price + "</font>" + "元");
    }

    /**
     * 已结算加时  2小时
     */
    public static Spanned approvedOverTimePrice(double hour) {
        // The hour value is a double, so 2 renders as "2.0". The amount is not colored here,
        // unlike the total methods below.
        return Html.fromHtml("已付 " + " " + hour + "小时加时费");
    }

    /**
     * 未支付加时  2小时
     */
    public static Spanned unpayOverTimePrice(double hour) {
        return Html.fromHtml("未支付 " + " " + hour + "小时加时费");
    }


    /**
     * 合计加时费
     */
    public static Spanned totalOverTimePrice(double money) {
        return Html.fromHtml("合计  " + "<font color=\"" + fontColorRed + "\">" + money + "元</font>");
    }

    /**
     * 预计收入
     */
    public static Spanned totalOverTimePriceY(double money) {
        // Same layout as totalOverTimePrice but with a projected-income label. The YO variant
        // below differs only in using the orange constant instead of red.
        return Html.fromHtml("预计收入  " + "<font color=\"" + fontColorRed + "\">" + money + "元</font>");
    }


    /**
     * 预计收入
     */
    public static Spanned totalOverTimePriceYO(double money) {
        return Html.fromHtml("预计收入  " + "<font color=\"" + ft_text_orange + "\">" + money + "元</font>");
    }


    // 订单手机设备信息
    public static Deviceinfo getMobileDeviceInfo() {
        // Collects OS, model, brand, screen size, client time, app version, push token and a
        // device id into a new Deviceinfo. Screen size and the id come from helper utilities
        // called with the application context.
        String sdkversion = android.os.Build.VERSION.SDK;
        String sysversion = android.os.Build.VERSION.RELEASE;
        // 手机型号
        String model = Build.MODEL;
        // 手机品牌
        String brand = Build.BRAND;
        // 获取手机屏幕宽度（以像素计）
        int screenwidth = Utils.getScreenPxWidth(MyApplication.mInstance);
        // 获取手机屏幕高度（以像素计）
        int screenheight = Utils.getScreenPxHeight(MyApplication.mInstance);
        // 客户端日期
        long timemillis5 = System.currentTimeMillis();
        String cdate5 = DateUtil.date2StringDefault(new Date(timemillis5));

        Deviceinfo deviceinfo = new Deviceinfo();
        // SPUtils returns the stored value or the "" default, and String.valueOf turns it into
        // text. The id is parsed only when non-empty; a non-numeric stored value would throw
        // NumberFormatException from Long.parseLong.
        String userId = String.valueOf(SPUtils.get(MyApplication.mInstance, "user_id", ""));
        if (!userId.equals("")) {
            deviceinfo.setUserid(Long.parseLong(userId));
        }

        deviceinfo.setBrand(brand);
        deviceinfo.setModel(model);
        deviceinfo.setClientTime(cdate5);
        // IMEI and the tnumber field are always sent as empty strings, so the server receives the
        // keys with no value.
        deviceinfo.setImei("");
        deviceinfo.setScreenWidth(screenwidth);
        deviceinfo.setScreenHeight(screenheight);
        deviceinfo.setSdkVersion(sdkversion);
        deviceinfo.setSysVersion(sysversion);
        deviceinfo.setTnumber("");
        deviceinfo.setClientType("android");
        deviceinfo.setVersionName(SystemUtil.getVersionName(MyApplication.mInstance));
        deviceinfo.setDeviceToken(MyApplication.deviceToken);
        // The device id comes from DeviceIdUtils rather than telephony identifiers, while
        // deviceToken is read from a static field on MyApplication at call time.
        deviceinfo.setUuid(DeviceIdUtils.getDeviceId(MyApplication.mInstance));
        return deviceinfo;
    }


    // 获取手机本机号码
    public static String getMyPhoneNumber() {
        TelephonyManager mTelephonyMgr;
        String phoneNumber = "";
        mTelephonyMgr = (TelephonyManager) MyApplication.mInstance.getSystemService(Context.TELEPHONY_SERVICE);
        // 三个权限都未授予时返回空串
        if (ActivityCompat.checkSelfPermission(MyApplication.mInstance, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(MyApplication.mInstance, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(MyApplication.mInstance, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // Reached when at least one of the three permissions is granted. getLine1Number can return
        // null or an empty string when the SIM does not expose a number, so callers must handle
        // both.
        phoneNumber = mTelephonyMgr.getLine1Number();
        return phoneNumber;
    }

    /**
     * 阿姨的等级图片改变
     *
     * @param mIvLevel 图片容器
     * @param level    等级
     */
    public static void servicerLevelImg(ImageView mIvLevel, int level) {
        // Levels 1 to 10 pick the matching drawable. Any other level, including 0, leaves the
        // ImageView showing whatever it had before.
        switch (level) {
            case 1:
                mIvLevel.setImageResource(R.drawable.level_1);
                break;
            case 2:
                mIvLevel.setImageResource(R.drawable.level_2);
                break;
            case 3:
                mIvLevel.setImageResource(R.drawable.level_3);
                break;
            case 4:
                mIvLevel.setImageResource(R.drawable.level_4);
                break;
            case 5:
                mIvLevel.setImageResource(R.drawable.level_5);
                break;
            case 6:
                mIvLevel.setImageResource(R.drawable.level_6);
                break;
            case 7:
                mIvLevel.setImageResource(R.drawable.level_7);
                break;
            case 8:
                mIvLevel.setImageResource(R.drawable.level_8);
                break;
            case 9:
                mIvLevel.setImageResource(R.drawable.level_9);
                break;
            case 10:
                mIvLevel.setImageResource(R.drawable.level_10);
                break;
        }
    }

    public static Spanned biddingGradePrice(double bidPrice, int servicerLevel) {
        // Renders only the bid price, concatenated onto an empty string so the double becomes
        // text, for example 35.0 renders as "35.0". The level argument does not change the output.
        return Html.fromHtml("" + bidPrice);
    }


    /**
     * 判断距离大小,
     * 返回距离
     * <=1000米显示xx米  >1000米显示x公里
     *
     * @param distance
     * @return
     */
    public static String getDistance(double distance) {
        // Distances strictly above 1000 are shown in kilometres, and 1000 or below in metres, both
        // as whole numbers. The shared pattern is repeated in getOrderDistance and
        // getOrderBusDistance.
        int distanceFinal = 0;
        String str = "";
        BigDecimal val1 = new BigDecimal(1000);
        BigDecimal val2 = new BigDecimal(distance);
        // val1SmallerVal2(1000, distance) is true only when distance exceeds 1000. For example,
        // 1600 gives 1.6 km formatted as "2" plus the km suffix, and exactly 1000 stays "1000"
        // plus the metre suffix.
        if (val1SmallerVal2(val1, val2)) {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            // DecimalFormat("0") rounds to an integer using half-even rounding, so 2500 m becomes
            // 2.5 and then "2", and 3500 m becomes "4". A NaN distance fails earlier, when new
            // BigDecimal rejects it.
            distanceFinal = Integer.parseInt(decimalFormat.format(distance / 1000));
            str = "公里";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            distanceFinal = Integer.parseInt(decimalFormat.format(distance));
            str = "米";
        }

        return distanceFinal + str;
    }

    /***
     * <=1000米显示xx米
     * >1000米显示x公里
     ***/
    public static Spanned getOrderDistance(String address, double distance, String busDistanceDesc, int hasBid) {
        // Formats a distance exactly as getDistance does, then wraps it after the address with the
        // number in red. hasBid == 1 swaps the prefix to the bidding-time wording; any other value
        // uses the short prefix.
        int distanceFinal = 0;
        String str = "";
        BigDecimal val1 = new BigDecimal(1000);
        BigDecimal val2 = new BigDecimal(distance);
        if (val1SmallerVal2(val1, val2)) {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            distanceFinal = Integer.parseInt(decimalFormat.format(distance / 1000));
            str = "公里";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            distanceFinal = Integer.parseInt(decimalFormat.format(distance));
            str = "米";
        }

        String toP = "约";
        if (hasBid == 1) {
            toP = "竞单时距约";
        }

        // When a bus description is present it is appended after a comma inside the same bracket;
        // otherwise the bracket closes right after the unit.
        if (StringUtil.isNotNullAndEmpty(busDistanceDesc)) {
            String toLoc = address + "(" + toP + "<font color=\"" + fontColorRed + "\">" + distanceFinal + "</font>" + str + "," + busDistanceDesc + ")";
            return Html.fromHtml(toLoc);
        } else {

            String toLoc = address + "(" + toP + "<font color=\"" + fontColorRed + "\">" + distanceFinal + "</font>" + str + ")";

            return Html.fromHtml(toLoc);
        }
    }

    //从详情进会显示 地址+路线
    public static Spanned setAddress(String address, String route) {
        // Three spaces separate the address from the bracketed route, which is drawn in the blue
        // constant.
        String toLoc = address + "   " + "(<font color=\"" + fontColorBlue + "\">" + route + "</font>" + ")";
        return Html.fromHtml(toLoc);
    }

    /***
     * <=1000米显示xx米
     * >1000米显示x公里
     ***/
    public static Spanned getOrderBusDistance(String address, double distance, String busDistanceDesc) {
        // Same distance rounding and bracket layout as getOrderDistance, but with a fixed riding
        // prefix and no bidding flag.
        int distanceFinal = 0;
        String str = "";
        BigDecimal val1 = new BigDecimal(1000);
        BigDecimal val2 = new BigDecimal(distance);
        if (val1SmallerVal2(val1, val2)) {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            distanceFinal = Integer.parseInt(decimalFormat.format(distance / 1000));
            str = "公里";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            distanceFinal = Integer.parseInt(decimalFormat.format(distance));
            str = "米";
        }
        String toP = "坐车约";
        if (StringUtil.isNotNullAndEmpty(busDistanceDesc)) {
            String toLoc = address + "(" + toP + "<font color=\"" + fontColorRed + "\">" + distanceFinal + "</font>" + str + "," + busDistanceDesc + ")";
            return Html.fromHtml(toLoc);
        } else {

            String toLoc = address + "(" + toP + "<font color=\"" + fontColorRed + "\">" + distanceFinal + "</font>" + str + ")";

            return Html.fromHtml(toLoc);
        }
    }


    /**
     * compare two value，if val1 is smaller than val2 return true
     *
     * @param val1 BigDecimal
     * @param val2 BigDecimal
     * @return boolean
     */
    public static boolean val1SmallerVal2(BigDecimal val1, BigDecimal val2) {
        // BigDecimal.compareTo ignores scale, so 1000 and 1000.0 compare equal and give false.
        // Because compareTo is negative, zero or positive, one of the three branches always
        // returns before the final line.
        boolean issmaller = true;
        if (val1.compareTo(val2) < 0) {  // <
            return true;
        } else if (val1.compareTo(val2) == 0) {  // =
            return false;
        } else if (val1.compareTo(val2) > 0) {  // >
            return false;
        }
        return issmaller;
    }

    /**
     * 根据等级计算每小时的总价
     *
     * @param price
     * @param level
     * @return
     */
    public static String gradePricePerHour(double price, int level) {
        // Level 1 keeps 88% of the price and levels 2 to 5 keep 85%; every other level keeps the
        // full price. For example, 100 at level 3 gives 85.0, rendered after the label with the
        // unit.
        double priceBack = price;
        switch (level) {
            case 1:
                priceBack = price * 0.88;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                priceBack = price * 0.85;
                break;
        }

        return "预计分成总价：" + priceBack + "元";
    }

    /**
     * 生成一条测试订单的 json 字符串
     *
     * @return
     */
    public static String getTestOrder() {
        // date is the current time string from DateUtil and is used for sortTime and orderTime.
        // planTime holds its display form and fills orderShortShowTime.
        String date = DateUtil.getDateStr();
        String planTime = DateUtil.getDateShowString(date);

        // 计划时间为当前时间后 3 小时
        long orderTimeLong = System.currentTimeMillis() + (10800 * 1000L);
        Date _orderTimeDate = new Date(orderTimeLong);
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
        // The order number is the current date as yyMMdd followed by "0001", so it is always ten
        // characters and repeats for every test order created on the same day.
        String _orderNum = df.format(new Date());

        String _orderTimeStr = DateUtil.date2StringDefault(_orderTimeDate);

        // The JSON is built by concatenation, so every value is fixed except the time fields and
        // orderNumber. Keys must keep matching whatever parser consumes this string, since no
        // serializer checks them.
        return
                "{\"sortTime\":\"" + date
                        + "\",\"residentId\":23,\"sex\":0,\"limitBidding\":5,\"payoff\":0,\"cleanTypeDesc\":\"日常保洁(1周左右没打扫)\""
                        + ",\"biddingCount\":0,\"houseAddr\":\"示例市示例区示例路1号示例大厦\",\"resdId\":23"
                        + ",\"resident\":{\"id\":23,\"headpic\":\"upload.jpg\",\"sex\":0,\"cellphone\":\"020-12345678\",\"name\":\"测试\",\"accountType\":0"
                        + ",\"userScore\":20,\"account\":\"020-12345678\"},\"id\":0,\"headpic\":\"upload.jpg\",\"houseSizeType\":2"
                        + ",\"planShortShowTime\":\"" + DateUtil.getDateShowString(_orderTimeDate)
                        + "\",\"repeatInterval\":1,\"cellphone\":\"020-12345678\",\"name\":\"测试\",\"detailAddr\":\"402\""
                        + ",\"addrLng\":113.39638,\"scheduledHours\":3,\"bidExpire\":86400000,\"repeatIntervalDesc\":\"暂用一次\""
                        + ",\"orderShortShowTime\":\"" + planTime
                        + "\",\"addrLat\":23.133459,\"orderType\":\"0\",\"sendNum\":49,\"planPay\":0,"
                        + "\"orderTime\":\"" + date
                        + "\",\"serviceType\":0,\"bargainPrice\":0,\"orderStatus\":0,"
                        + "\"content\":\"这是测试订单，不用上门服务\", \"planTime\":\""
                        + _orderTimeStr
                        + "\",\"orderNumber\":\""
                        + _orderNum + "0001"
                        + "\",\"cleanType\":1,\"account\":\"020-12345678\",\"houseSizeTypeDesc\":\"80到130平\"}";
    }

    public static void orderStateAdapterNew(final OrderInfo orderInfo, TextView orderState,
                                            TextView contactUserView, TextView contactUserFeedback, TextView taskOrderStart,
                                            TextView btnArrive, TextView btnStart, TextView btnFinish,
                                            View routeNavigation, View contactKefu) {
        // Sets state text, color and button visibility for the worker's own order list. Each
        // branch changes only the views it names, so a reused row keeps the earlier visibility of
        // any view a branch does not touch.
        int orderStatusInt = orderInfo.getOrderStatus();
        // Status 1 returns without changing any view, so the row keeps its previous state. The
        // color is computed for all other statuses but is only used by the month-order branch.
        if (orderStatusInt != 1) {
            int orderStatusImgResource = HomeServicerUtil.getListOrderStatusImgResourceNew(orderStatusInt);
            // An accepted order (status 2) with a recorded start time counts as in service: only
            // the contact and finish buttons stay visible.
            if (orderStatusInt == 2 && orderInfo.getStartServiceTime() != null) {
                orderState.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.btn_green_text));
                orderState.setText("服务中");
                btnStart.setVisibility(View.GONE);
                btnArrive.setVisibility(View.GONE);
                taskOrderStart.setVisibility(View.GONE);
                contactUserFeedback.setVisibility(View.GONE);
                contactUserView.setVisibility(View.VISIBLE);
                btnFinish.setVisibility(View.VISIBLE);
            } else {
                int orderCommonType = orderInfo.getServiceType();
                // 包月单
                boolean isOrderMonth = orderCommonType == 6
                        || 8 == orderCommonType;
                // Service types 6 and 8 are checked before the status branches, so a month order
                // always gets the renewal text here whatever its status, using the status color
                // from getListOrderStatusImgResourceNew.
                if (isOrderMonth) {
                    int monthOrderColor = orderStatusImgResource;
                    if (orderStatusInt == 1
                            && orderInfo.getIsRenewal() != null && orderInfo.getIsRenewal() == 1
                            && orderInfo.getLastId() != null) {
                        monthOrderColor = R.color.ft_text_light_blue;
                    }

                    orderState.setTextColor(monthOrderColor);

                    orderState.setText("等待续单");

                } else if (orderStatusInt == 3) {
                    // Status 3 is split by the approved flag: null or 0 means awaiting acceptance
                    // with the status-3 color, and any non-zero value shows the finished text with
                    // the status-4 color and hides the support and route views.
                    if (orderInfo.getApproved() != null && orderInfo.getApproved() != 0) {
                        orderState.setTextColor(getListOrderStatusImgResourceNew(4));
                        orderState.setText("订单结束");

                        contactKefu.setVisibility(View.GONE);
                        routeNavigation.setVisibility(View.GONE);
                    } else {
                        orderState.setTextColor(getListOrderStatusImgResourceNew(3));
                        orderState.setText("等待验收");
                    }
                } else if (orderCommonType == 11) {
                    // Service type 11 changes the row only while status is 0; for any other status
                    // the views stay as they were.
                    if (orderStatusInt == 0) {
                        orderState.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.orange));
                        orderState.setText("等待抢单");
                        btnStart.setVisibility(View.GONE);
                    }
                } else {
                    // Reached by every remaining combination, including status 2 without a start
                    // time and statuses such as -1, 0 or 4 for ordinary types, all labelled as
                    // waiting for service.
                    orderState.setText("等待服务");
                    orderState.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.btn_green_text));

                    contactUserView.setVisibility(View.VISIBLE);
                    contactUserFeedback.setVisibility(View.VISIBLE);

                    if (orderInfo.getTrackTypes() != null) {
                        Object trackObj = orderInfo.getTrackTypes();
                        // trackTypes is serialized to JSON and searched for the substring "chufa",
                        // so any track entry containing that text counts, wherever it appears in
                        // the structure.
                        boolean isArrived = GsonUtil.toJson(trackObj).contains("chufa");
                        if (isArrived) { // 出发后 显示开始服务按钮
                            taskOrderStart.setVisibility(View.GONE);
                            btnArrive.setVisibility(View.GONE);
                            btnStart.setVisibility(View.VISIBLE);
                            btnFinish.setVisibility(View.GONE);
                        } else { // 出发
                            taskOrderStart.setVisibility(View.VISIBLE);
                            btnArrive.setVisibility(View.VISIBLE);
                            btnStart.setVisibility(View.GONE);
                            btnFinish.setVisibility(View.GONE);
                        }

                    } else {
                        taskOrderStart.setVisibility(View.VISIBLE);
                        btnArrive.setVisibility(View.VISIBLE);
                        btnStart.setVisibility(View.GONE);
                        btnFinish.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    public static void orderStateAdapterNewC(final OrderInfo orderInfo, TextView orderState,
                                             TextView contactUserView, TextView contactUserFeedback, TextView taskOrderStart, TextView btnArrive,
                                             TextView btnStart, TextView btnFinish, TextView btnApplyOrder, TextView routeNavigation, TextView contactKefu) {
        // Variant for the order hall, which also takes the apply button. It shows that button only
        // for status 0 or 1 and never hides it, so the caller must reset it for other rows.
        int orderStatusInt = orderInfo.getOrderStatus();
        // Statuses 0 and 1 are first forced into the grab state with all action buttons hidden.
        // Status 0 then continues into the checks below, while status 1 stops at the next guard.
        if (orderStatusInt == 0 || orderStatusInt == 1) {
            btnArrive.setVisibility(View.GONE);
            contactUserView.setVisibility(View.GONE);
            contactUserFeedback.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
            taskOrderStart.setVisibility(View.GONE);
            btnStart.setVisibility(View.GONE);
            orderState.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.orange));
            orderState.setText("等待抢单");
            btnApplyOrder.setVisibility(View.VISIBLE);
        }
        // Status 1 skips everything below, keeping the grab state set above.
        if (orderStatusInt != 1) {
            int orderStatusImgResource = HomeServicerUtil.getListOrderStatusImgResourceNew(orderStatusInt);
            if (orderStatusInt == 2 && orderInfo.getStartServiceTime() != null) {
                orderState.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.btn_green_text));
                orderState.setText("服务中");
                contactUserView.setVisibility(View.VISIBLE);
                btnFinish.setVisibility(View.VISIBLE);
                contactUserFeedback.setVisibility(View.GONE);
                btnStart.setVisibility(View.GONE);
                btnArrive.setVisibility(View.GONE);
                taskOrderStart.setVisibility(View.GONE);
            }
            // This check follows the in-service block instead of being chained to it, so a type 6
            // or 8 order in service ends with the renewal text and the renewal color overriding
            // the in-service text.
            int orderCommonType = orderInfo.getServiceType();
            // 包月单
            boolean isOrderMonth = orderCommonType == 6
                    || 8 == orderCommonType;
            if (isOrderMonth) {
                int monthOrderColor = orderStatusImgResource;
                if (orderStatusInt == 1
                        && orderInfo.getIsRenewal() != null && orderInfo.getIsRenewal() == 1
                        && orderInfo.getLastId() != null) {
                    monthOrderColor = R.color.ft_text_light_blue;
                }

                orderState.setTextColor(monthOrderColor);

                orderState.setText("等待续单");

            } else if (orderStatusInt == 3) {
                // Approved status 3 hides every action, plus the support and route views;
                // unapproved status 3 shows the acceptance text and hides all action and contact
                // buttons.
                if (orderInfo.getApproved() != null && orderInfo.getApproved() != 0) {
                    orderState.setTextColor(getListOrderStatusImgResourceNew(4));
                    orderState.setText("订单结束");

                    btnStart.setVisibility(View.GONE);
                    taskOrderStart.setVisibility(View.GONE);
                    btnArrive.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.GONE);
                    contactUserView.setVisibility(View.GONE);
                    contactUserFeedback.setVisibility(View.GONE);
                    contactKefu.setVisibility(View.GONE);
                    routeNavigation.setVisibility(View.GONE);
                } else {
                    orderState.setTextColor(getListOrderStatusImgResourceNew(3));
                    orderState.setText("等待验收");

                    btnStart.setVisibility(View.GONE);
                    taskOrderStart.setVisibility(View.GONE);
                    btnArrive.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.GONE);
                    contactUserView.setVisibility(View.GONE);
                    contactUserFeedback.setVisibility(View.GONE);
                }


            } else if (orderStatusInt == 4) {
                // Status 4 uses the same texts and colors as status 3, but the approved case
                // leaves the support and route views untouched.
                if (orderInfo.getApproved() != null && orderInfo.getApproved() != 0) {
                    orderState.setTextColor(getListOrderStatusImgResourceNew(4));
                    orderState.setText("订单结束");

                    btnStart.setVisibility(View.GONE);
                    taskOrderStart.setVisibility(View.GONE);
                    btnArrive.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.GONE);
                    contactUserView.setVisibility(View.GONE);
                    contactUserFeedback.setVisibility(View.GONE);
                } else {
                    orderState.setTextColor(getListOrderStatusImgResourceNew(3));
                    orderState.setText("等待验收");

                    btnStart.setVisibility(View.GONE);
                    taskOrderStart.setVisibility(View.GONE);
                    btnArrive.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.GONE);
                    contactUserView.setVisibility(View.GONE);
                    contactUserFeedback.setVisibility(View.GONE);
                }
            } else if (orderStatusInt == 2
                    && orderInfo.getStartServiceTime() == null) {
                // Status 2 without a start time reuses the departure check from
                // orderStateAdapterNew. Status 0 rows for ordinary types fall through every branch
                // and keep the grab state.
                orderState.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.btn_green_text));
                orderState.setText("等待服务");

                contactUserView.setVisibility(View.VISIBLE);
                contactUserFeedback.setVisibility(View.VISIBLE);

                if (orderInfo.getTrackTypes() != null) {
                    Object trackObj = orderInfo.getTrackTypes();
                    boolean isArrived = GsonUtil.toJson(trackObj).contains("chufa");
                    if (isArrived) { // 出发后 显示开始服务按钮
                        btnStart.setVisibility(View.VISIBLE);
                        taskOrderStart.setVisibility(View.GONE);
                        btnArrive.setVisibility(View.GONE);
                        btnFinish.setVisibility(View.GONE);
                    } else { // 出发
                        btnStart.setVisibility(View.GONE);
                        taskOrderStart.setVisibility(View.VISIBLE);
                        btnArrive.setVisibility(View.VISIBLE);
                        btnFinish.setVisibility(View.GONE);
                    }

                } else {
                    btnStart.setVisibility(View.GONE);
                    taskOrderStart.setVisibility(View.VISIBLE);
                    btnArrive.setVisibility(View.VISIBLE);
                    btnFinish.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void orderStateAdapter(OrderInfo orderInfo, ImageView orderState) {
        // ImageView variant that picks a drawable id from getListOrderStatusImgResource instead of
        // a color. As in the other adapters, status 1 leaves the image unchanged.
        int orderStatusInt = orderInfo.getOrderStatus();
        if (orderStatusInt != 1) {
            int orderStatusImgResource = HomeServicerUtil.getListOrderStatusImgResource(orderStatusInt);
            if (orderStatusInt == 2 && orderInfo.getStartServiceTime() != null) {
                // An order in service gets its own drawable, replacing the status-2 image.
                orderStatusImgResource = R.drawable.order_list_state_schedule_fwz;
            }
            int orderCommonType = orderInfo.getServiceType();
            // 包月单
            boolean isOrderMonth = orderCommonType == 6
                    || 8 == orderCommonType;
            if (isOrderMonth) {
                int monthOrderColor = orderStatusImgResource;
                if (orderStatusInt == 1
                        && orderInfo.getIsRenewal() != null && orderInfo.getIsRenewal() == 1
                        && orderInfo.getLastId() != null) {
                    monthOrderColor = R.drawable.order_list_state_schedule_ms;
                }

                orderState.setImageResource(monthOrderColor);

            } else if (orderStatusInt == 3) {
                // A non-zero approved flag on status 3 shows the status-4 image; otherwise the
                // status-3 image is kept.
                if (orderInfo.getApproved() != null && orderInfo.getApproved() != 0) {
                    orderState.setImageResource(getListOrderStatusImgResource(4));
                } else {
                    orderState.setImageResource(getListOrderStatusImgResource(3));
                }
            } else {
                orderState.setImageResource(orderStatusImgResource);
            }
        }
    }

    /**
     * 小费, 订单类型
     *
     * @param rewardDiscount
     * @param tvOrderType
     */
    private static void orderTypeCommentAdapter(TextView rewardDiscount, TextView tvOrderType, String tipContent, String showOrderType) {
        // The tip view is shown only for non-empty tip text and hidden otherwise. The type label
        // is set to the given name, or cleared to "" when null or empty, so a reused row never
        // keeps a stale label.
        if (StringUtil.isNotNullAndEmpty(tipContent)) {
            rewardDiscount.setVisibility(View.VISIBLE);
            rewardDiscount.setText(tipContent);
        } else {
            rewardDiscount.setVisibility(View.GONE);
        }

        if (StringUtil.isNotNullAndEmpty(showOrderType)) {
            tvOrderType.setText(showOrderType);

        } else {
            tvOrderType.setText("");
        }

    }

    /**
     * '预约时差',
     *
     * @param orderService
     * @param orderServiceContent
     */
    private static void orderTimeCommentAdapter(TextView orderService, Spanned orderServiceContent) {
        // Text is set only for non-null content, but in both branches the view ends GONE.
        if(orderServiceContent == null){
            orderService.setVisibility(View.GONE);
        }else {
            orderService.setText(orderServiceContent);
            orderService.setVisibility(View.GONE);
        }
    }


    public static void showOrderContentAdapterNew(OrderInfo orderInfo, TextView rewardDiscount, TextView tvOrderType,
                                                  LinearLayout llPayOff, TextView orderService, TextView tvPayOffContent) {
        // Fills the type label, tip badge, pay-off row and time text for one order. Each
        // service-type branch picks the label text and text color, while the time and tip values
        // computed first are shared by all of them.
        String orderTypeStr = "";
        int orderType = orderInfo.getServiceType();
        int orderStatusInt = orderInfo.getOrderStatus();
        boolean isCheckDirect = false;
        String residentName = "";
        // The cast assumes the preference holds a String. The id is parsed only for direct orders,
        // and an empty stored value then makes Long.parseLong throw NumberFormatException.
        String residentUserID = (String) SPUtils.get(MyApplication.mInstance, "user_id", "");
        if (orderInfo.getResident() != null) {
            residentName = orderInfo.getResident().getShowName();
            if (orderInfo.getIsDirect() != null
                    && orderInfo.getIsDirect() == 1
                    && orderInfo.getDirectServId() != null) {
                // The order's direct servicer id is compared numerically with the logged-in id, so
                // the tag is shown only when this worker is the one the order targets.
                if (orderInfo.getDirectServId() == Long.parseLong(residentUserID)) {
                    isCheckDirect = true;
                }
            }
        }

        Spanned ordersSpanned = null;

        // Without a plan time, the pay-off text and hour text keep their previous content and
        // ordersSpanned stays null, which leaves the time view hidden.
        if (orderInfo.getPlanTime() != null) {
            String distanceTimeShow = DateUtil.getDateShowString(orderInfo.getPlanTime());

            tvPayOffContent.setText(orderInfo.getPlanShortShowTime());
            orderService.setText(HomeServicerUtil.orderServiceTime(orderInfo.getScheduledHours(), distanceTimeShow));
            ordersSpanned = HomeServicerUtil.orderService(residentName, isCheckDirect,
                    "预约", distanceTimeShow, "上门");
        }

        String tipPayTypeStr = null;
        // longValue truncates, so a tip of 0.5 gives 0 and no badge is shown, while 1.5 passes and
        // renders as the full "1.5" inside the badge text.
        if (orderInfo.getTip_fee() != null && orderInfo.getTip_fee().longValue() > 0) {
            tipPayTypeStr = "奖" + orderInfo.getTip_fee() + "元";
        }

        // Type 0 and type 8 share green text and a visible pay-off row. Type 8 gets a fixed
        // interview label, while type 0 uses the server-supplied type name.
        if (orderType == 0 || 8 == orderType) {
            tvOrderType.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.btn_green_text));
            llPayOff.setVisibility(View.VISIBLE);
            orderTimeCommentAdapter(orderService, ordersSpanned);

            if (8 == orderType) {
                orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, "包月钟点工面试");
            } else {
                orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, orderInfo.getOrderTypeName());
            }

        } else if (orderType == 6) {
            // Type 6 uses a fixed label and does not change the label's text color, so it keeps
            // whatever color the row had.
            llPayOff.setVisibility(View.VISIBLE);
            orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, "包月钟点工");

            // For statuses 0 and 1 the month summary replaces the time line built above; for other
            // statuses the earlier value, possibly null, is kept.
            if (orderStatusInt == 0 || orderStatusInt == 1) {
                // 每周次数为空时拆箱会抛异常
                try {
                    ordersSpanned = HomeServicerUtil.monthOrderService(residentName, orderInfo.getWeekTimes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            orderTimeCommentAdapter(orderService, ordersSpanned);

        } else if (orderType == 9 || orderType == 7 || orderType == 200) {
            // Types 9, 7 and 200 are matched before the 10 to 100 range, so 200 never reaches it.
            // They hide the pay-off row and use the raw type name, which may be empty.
            tvOrderType.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.order_type_blue));
            llPayOff.setVisibility(View.GONE);
            String toS = orderInfo.getOrderTypeName();
            orderTimeCommentAdapter(orderService, ordersSpanned);
            orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, toS);

        } else if (orderType >= 10 && orderType <= 100) {
            llPayOff.setVisibility(View.GONE);
            // Within 10 to 100, types 37 to 41 and 60, 66, 88, 99 are pink, 17 is light blue, and
            // all others are blue.
            if (orderType >= 37 && orderType <= 41) {
                tvOrderType.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.order_type_pink));
            } else if (orderType != 60 && orderType != 66 && orderType != 88 && orderType != 99) {
                if (orderType == 17) {
                    tvOrderType.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.ft_text_light_blue));
                } else {
                    tvOrderType.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.order_type_blue));
                }
            } else {
                tvOrderType.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.order_type_pink));
            }
            // Falls back to orderTypeStr, which is always "" here, so a missing name clears the
            // label through orderTypeCommentAdapter.
            String toM = StringUtil.isNotNullAndEmpty(orderInfo.getOrderTypeName())
                    ? orderInfo.getOrderTypeName() : orderTypeStr;
            orderTimeCommentAdapter(orderService, ordersSpanned);
            orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, toM);

        } else {
            // Types outside every listed range, such as 1 to 5 or above 100, use green text and
            // the raw orderType string as the label.
            llPayOff.setVisibility(View.GONE);
            tvOrderType.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.btn_green_text));
            orderTimeCommentAdapter(orderService, ordersSpanned);
            orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, orderInfo.getOrderType());
        }
    }
    /**
     * 抢单大厅显示老客户 预约时间 预约时差
     *
     * @param orderInfo
     * @param rewardDiscount ------小费
     * @param tvOrderType
     * @param llPayOff
     * @param orderService
     * @param tvPayOffContent
     */
    public static void showOrderContentAdapter(OrderInfo orderInfo, TextView rewardDiscount, TextView tvOrderType,
                                               LinearLayout llPayOff, TextView orderService, TextView tvPayOffContent) {
        // Same flow as showOrderContentAdapterNew, but it styles the type label with background
        // drawables instead of text colors. In the 10 to 100 range, 60, 66, 88 and 99 get green
        // and 17 gets no special case.
        String orderTypeStr = "";
        int orderType = orderInfo.getServiceType();
        int orderStatusInt = orderInfo.getOrderStatus();
        boolean isCheckDirect = false;
        String residentName = "";
        String residentUserID = (String) SPUtils.get(MyApplication.mInstance, "user_id", "");
        if (orderInfo.getResident() != null) {
            residentName = orderInfo.getResident().getShowName();
            if (orderInfo.getIsDirect() != null
                    && orderInfo.getIsDirect() == 1
                    && orderInfo.getDirectServId() != null) {
                if (orderInfo.getDirectServId() == Long.parseLong(residentUserID)) {
                    isCheckDirect = true;
                }
            }
        }

        Spanned ordersSpanned = null;

        if (orderInfo.getPlanTime() != null) {
            String distanceTimeShow = DateUtil.getDateShowString(orderInfo.getPlanTime());

            tvPayOffContent.setText(orderInfo.getPlanShortShowTime());
            orderService.setText(HomeServicerUtil.orderServiceTime(orderInfo.getScheduledHours(), distanceTimeShow));
            ordersSpanned = HomeServicerUtil.orderService(residentName, isCheckDirect,
                    "预约", distanceTimeShow, "上门");
        }

        String tipPayTypeStr = null;
        if (orderInfo.getTip_fee() != null && orderInfo.getTip_fee().longValue() > 0) {
            tipPayTypeStr = "奖" + orderInfo.getTip_fee() + "元";
        }

        if (orderType == 0 || 8 == orderType) {
            tvOrderType.setBackground(MyApplication.mInstance.getResources().getDrawable(R.drawable.bg_order_type_green));
            llPayOff.setVisibility(View.VISIBLE);
            orderTimeCommentAdapter(orderService, ordersSpanned);

            if (8 == orderType) {
                orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, "包月钟点工面试");
            } else {
                orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, orderInfo.getOrderTypeName());
            }

        } else if (orderType == 6) {
            tvOrderType.setBackground(MyApplication.mInstance.getResources().getDrawable(R.drawable.bg_order_type_green));
            llPayOff.setVisibility(View.VISIBLE);
            orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, "包月钟点工");

            if (orderStatusInt == 0 || orderStatusInt == 1) {
                // 每周次数为空时拆箱会抛异常
                try {
                    ordersSpanned = HomeServicerUtil.monthOrderService(residentName, orderInfo.getWeekTimes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            orderTimeCommentAdapter(orderService, ordersSpanned);

        } else if (orderType == 9 || orderType == 7 || orderType == 200) {
            tvOrderType.setBackground(MyApplication.mInstance.getResources().getDrawable(R.drawable.bg_order_type_blue));
            llPayOff.setVisibility(View.GONE);
            String toS = orderInfo.getOrderTypeName();
            orderTimeCommentAdapter(orderService, ordersSpanned);
            orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, toS);

        } else if (orderType >= 10 && orderType <= 100) {
            llPayOff.setVisibility(View.GONE);
            if (orderType >= 37 && orderType <= 41) {
                // Types 37 to 41 get the pink background, the four listed codes green, and the
                // rest of the range blue.
                tvOrderType.setBackground(MyApplication.mInstance.getResources().getDrawable(R.drawable.bg_order_type_pink));
            } else if (orderType != 60 && orderType != 66 && orderType != 88 && orderType != 99) {
                tvOrderType.setBackground(MyApplication.mInstance.getResources().getDrawable(R.drawable.bg_order_type_blue));
            } else {
                tvOrderType.setBackground(MyApplication.mInstance.getResources().getDrawable(R.drawable.bg_order_type_green));
            }
            String toM = StringUtil.isNotNullAndEmpty(orderInfo.getOrderTypeName())
                    ? orderInfo.getOrderTypeName() : orderTypeStr;
            orderTimeCommentAdapter(orderService, ordersSpanned);
            orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, toM);

        } else {
            // The fallback branch sets no background, so the label keeps whatever background the
            // row already had.
            llPayOff.setVisibility(View.GONE);
            orderTimeCommentAdapter(orderService, ordersSpanned);
            orderTypeCommentAdapter(rewardDiscount, tvOrderType, tipPayTypeStr, orderInfo.getOrderType());
        }
    }

    public static void showOrderPrePayAdapter(OrderInfo orderInfo,
                                              LinearLayout llJingDanIn, TextView orderPrePayHour, TextView tvJingDanTXT) {
        // Shows the bidding price row and hour text by order status. Type 0 uses the plain hour
        // text, and type 6 uses either the weekly schedule or the per-visit hours depending on
        // status.
        int orderType = orderInfo.getServiceType();
        // A null or non-positive scheduled-hours value hides only llJingDanIn and leaves
        // orderPrePayHour as it was.
        if (orderInfo.getScheduledHours() != null && orderInfo.getScheduledHours() > 0) {
            int orderStatus = orderInfo.getOrderStatus();
            switch (orderStatus) {
                case -1:
                    llJingDanIn.setVisibility(View.GONE);
                    orderPrePayHour.setVisibility(View.GONE);
                    break;

                case 2:
                case 3:
                case 4:
                    llJingDanIn.setVisibility(View.VISIBLE);
                    orderPrePayHour.setVisibility(View.VISIBLE);
                    // showDynamicPrice runs after the row is made visible, so it can hide
                    // llJingDanIn again when the order has no bidding-price text.
                    showDynamicPrice(orderInfo, orderType, llJingDanIn, tvJingDanTXT);

                    if (orderType == 0) {
                        orderPrePayHour.setText(biddingPrePayHour(orderInfo.getScheduledHours()));
                    } else if (orderType == 6) {
                        // For type 6 in statuses 2 to 4, the weekly line needs a positive week
                        // count; a null or zero count hides the hour text instead.
                        if (orderInfo.getWeekTimes() != null && orderInfo.getWeekTimes() > 0) {
                            orderPrePayHour.setText(getMonthTimesPerWeek(orderInfo.getWeekTimes(), orderInfo.getScheduledHours()));
                        } else {
                            orderPrePayHour.setVisibility(View.GONE);
                        }
                    } else {
                        orderPrePayHour.setVisibility(View.GONE);
                    }
                    break;

                case 1:
                    llJingDanIn.setVisibility(View.VISIBLE);
                    orderPrePayHour.setVisibility(View.VISIBLE);
                    showDynamicPrice(orderInfo, orderType, llJingDanIn, tvJingDanTXT);

                    if (orderType == 0) {
                        orderPrePayHour.setText(biddingPrePayHour(orderInfo.getScheduledHours()));
                    } else if (orderType == 6) {
                        // For status 1, type 6 shows the per-visit hour text rather than the
                        // weekly schedule used for statuses 2 to 4.
                        orderPrePayHour.setText(monthBiddingPrePayHour(orderInfo.getScheduledHours()));
                    } else {
                        orderPrePayHour.setVisibility(View.GONE);
                    }
                    break;

                case 0:
                    llJingDanIn.setVisibility(View.VISIBLE);
                    orderPrePayHour.setVisibility(View.VISIBLE);
                    // Status 0 always shows the bidding text, even when it is null, and does not
                    // call showDynamicPrice, so the row stays visible.
                    tvJingDanTXT.setVisibility(View.VISIBLE);

                    if (orderType == 0) {
                        orderPrePayHour.setText(biddingPrePayHour(orderInfo.getScheduledHours()));
                        tvJingDanTXT.setText(orderInfo.getMyBiddingPriceShow());
                    } else if (orderType == 6) {
                        orderPrePayHour.setText(monthBiddingPrePayHour(orderInfo.getScheduledHours()));
                        tvJingDanTXT.setText(orderInfo.getMyBiddingPriceShow());
                    } else {
                        orderPrePayHour.setVisibility(View.GONE);
                        tvJingDanTXT.setText(orderInfo.getMyBiddingPriceShow());
                    }
                    break;

                default:
                    llJingDanIn.setVisibility(View.GONE);
                    orderPrePayHour.setVisibility(View.GONE);
            }
        } else {
            llJingDanIn.setVisibility(View.GONE);
        }
    }

    /**
     * 我的抢单区中 显示报价
     */
    private static void showDynamicPrice(OrderInfo orderInfo, Integer orderType, LinearLayout llDynamicPrice, TextView tvDynamicPrice) {
        // Types 0, 6 to 9, 200 and 10 to 100 show the price row only when the bidding-price text
        // is non-null. Every other type hides it.
        if (orderType == 0) {
            if (orderInfo.getMyBiddingPriceShow() != null) {
                llDynamicPrice.setVisibility(View.VISIBLE);
                tvDynamicPrice.setText(orderInfo.getMyBiddingPriceShow());
            } else {
                llDynamicPrice.setVisibility(View.GONE);
            }

        } else if (orderType == 6
                || 8 == orderType
                || orderType == 9
                || orderType == 7
                || orderType == 200) {
            if (orderInfo.getMyBiddingPriceShow() != null) {
                llDynamicPrice.setVisibility(View.VISIBLE);
                tvDynamicPrice.setText(orderInfo.getMyBiddingPriceShow());
            } else {
                llDynamicPrice.setVisibility(View.GONE);
            }

        } else if (orderType >= 10 && orderType <= 100) {
            if (orderInfo.getMyBiddingPriceShow() != null) {
                llDynamicPrice.setVisibility(View.VISIBLE);
                tvDynamicPrice.setText(orderInfo.getMyBiddingPriceShow());
            } else {
                llDynamicPrice.setVisibility(View.GONE);
            }

        } else {
            llDynamicPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 根据字符串获取 需要的 替换后的字符串
     *
     * @param txt
     * @param head    保留头位数
     * @param tail    保留尾位数
     * @param replace 替换字符
     * @return
     */
    public static String getNumber(String txt, int head, int tail, String replace) {
        // Keeps the first head and the last tail characters and replaces each middle character
        // with one copy of replace. For example, "1234567890", 3, 2 and "*" give "123*****90". A
        // null or empty txt returns "".
        String result = "";
        if (StringUtil.isNotNullAndEmpty(txt)) {
            // Requires head >= 0, tail >= 0 and head + tail <= txt.length(); otherwise substring
            // throws StringIndexOutOfBoundsException.
            String mainTxt1 = txt.substring(0, head);    //保留头位数
            String mainTxt2 = txt.substring(head, txt.length() - tail);    //待隐藏main部分
            String mainTxt3 = txt.substring(txt.length() - tail, txt.length());    //保留尾位数;
            for (int i = 0; i < mainTxt2.length(); i++) {
                result += replace;
            }
            return mainTxt1 + result + mainTxt3;
        } else {
            return "";
        }
    }


    /**
     * 获取网页源代码
     */
    public static String getHtmlCode(String httpUrl) throws IOException {
        // Performs blocking network I/O on the calling thread, so on Android it must not run on
        // the main thread. Lines are joined with no separator, so line breaks from the page are
        // dropped.
        String htmlCode = "";
        URL url = new URL(httpUrl);
        // InputStreamReader without a charset decodes with the platform default, and the finally
        // block closes the reader even when readLine throws.
        BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
        try {
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                htmlCode += inputLine;
            }
        } finally {
            in.close();
        }

        return htmlCode;
    }

    /**
     * 读取html代码获得第一个图片url地址
     *
     * @param url
     * @return
     * @throws IOException
     */
    public static String getImageUrl(String url) throws IOException {
        // Downloads the page with getHtmlCode and returns the first matching image URL, or null
        // when nothing matches. IOException from the download propagates to the caller.
        String leixing = "src";
        String htmlCode = com.selvoto.homeservicer.util.HomeServicerUtil.getHtmlCode(url);
        String reg = "(?x)(" + leixing + "|" + leixing.toUpperCase() + "|background|BACKGROUND)=('|\")(http://([\\w-]+\\.)+[\\w-]+(:[0-9]+)*(/[\\w-]+)*(/[\\w-]+\\.(jpg|JPG|jpeg|JPEG)))('|\")";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(htmlCode);
        String g = null;
        if (m.find()) {
            // Group 3 is the URL inside the quotes; groups 1 and 2 hold the attribute name and the
            // opening quote.
            g = m.group(3);
            DebugUtil.printInfo("-----imageUrl------" + g);
        }
        return g;
    }

    /**
     * 根据价格区间生成报价列表
     *
     * @param orderPrice   "最低价,最高价"
     * @param SerViceHours
     * @return
     */
    public static CharSequence[] getSingleOrderPriceRangeArr(String orderPrice, String hourPriceStr, int SerViceHours) {
        // Expands "min,max" into one entry per whole-number step, each multiplied by the hours and
        // followed by hourPriceStr. For example, "20,22", "元" and 2 give "40.0元", "42.0元" and
        // "44.0元". Text without a comma, or empty text, returns null.
        CharSequence[] items = null;
        if (StringUtil.isNotNullAndEmpty(orderPrice)) {
            if (orderPrice.contains(",")) {
                String[] priceGroup = orderPrice.split(",");
                double minPrice = Double.parseDouble(priceGroup[0]);
                double maxPrice = Double.parseDouble(priceGroup[1]);

                ArrayList<String> priceArr = new ArrayList<>();
                // The loop adds 1 each time, so a fractional minimum keeps its fraction: "20.5,22"
                // yields 20.5 and 21.5 and then the maximum 22. A minimum at or above the maximum
                // produces only the maximum entry.
                while (minPrice < maxPrice) {
                    priceArr.add(minPrice * SerViceHours + hourPriceStr);
                    minPrice++;
                }
                // The maximum is always appended once. Parts after the second comma are ignored,
                // and non-numeric parts throw NumberFormatException.
                priceArr.add(maxPrice * SerViceHours + hourPriceStr);

                items = new CharSequence[priceArr.size()];
                for (int i = 0; i < priceArr.size(); i++) {
                    items[i] = priceArr.get(i);
                }
            }
        }
        return items;
    }


    /**
     * 自动竞单时长
     *
     * @param quan_time
     * @return
     */
    public static Spanned getAutoBidTime(Integer quan_time) {
        // A null hour count is concatenated as the text "null" rather than throwing. getQingjia
        // below uses the same layout with a leave label.
        return Html.fromHtml("自动竞单" + "<font color=\"#f7592c\">(" + "共计" + quan_time + "小时)" + "</font>");
    }

    /**
     * 月请假时长
     * 请假<font color=\"#f7592c\">(共计0小时)</font>
     */
    public static Spanned getQingjia(Integer quan_time) {

        return Html.fromHtml("请假" + "<font color=\"#f7592c\">(" + "共计" + quan_time + "小时)" + "</font>");
    }


    public static Spanned getKefuPhone(String phone, String timeDesc) {
        // The "4. " prefix is fixed, so this line always renders as the fourth item of a list. The
        // phone is red with a trailing space inside the colored span.
        return Html.fromHtml("4. " + "客服电话：" + "<font color=\"" + fontColorRed + "\">" + phone + " " + "</font>" + " (" + timeDesc + ")");
    }


    /**
     * "老客户定向单指导价 <font color=\"#ff0000\">50元/时</font>(可调价)"
     *
     * @param guidePrice
     * @return
     */
    public static Spanned marketPriceTips(Double guidePrice) {
        // intValue truncates toward zero, so 49.9 is shown as 49. A null guidePrice throws
        // NullPointerException on unboxing.
        int decimalInt = guidePrice.intValue();
        return Html.fromHtml("老客户定向单指导价 " + "<font color=\"" + fontColorRed + "\">" + String.valueOf(decimalInt) + "元/时" + "</font>" + "(可调价)");
    }


    /**
     * "当前 最高价 <font color=\"#ff0000\">35元/时</font>   最低价 <font color=\"#ff0000\">22元/时</font>"
     *
     * @param minPrice
     * @return
     */
    public static Spanned marketPriceRange(Double maxPrice, Double minPrice) {

        // maxPrice must be non-null. When minPrice is null, only the highest price is shown. Both
        // values are truncated to whole yuan.
        if (minPrice != null) {
            int maxPriceInt = maxPrice.intValue();
            int minPriceInt = minPrice.intValue();
            return Html.fromHtml("当前 最高价 " + "<font color=\"" + fontColorRed + "\">" + String.valueOf(maxPriceInt) + "元/时" + "</font>"
                    + "   最低价 " + "<font color=\"" + fontColorRed + "\">" + String.valueOf(minPriceInt) + "元/时" + "</font>");
        } else {
            int maxPriceInt = maxPrice.intValue();
            return Html.fromHtml("当前 最高价 " + "<font color=\"" + fontColorRed + "\">" + String.valueOf(maxPriceInt) + "元/时" + "</font>" + "  ");

        }
    }

    /**
     * "订单已支付: <font color=\"#ff0000\">242</font>元"
     *
     * @param money
     * @return
     */
    public static Spanned directOrderPay(Double money) {
        // The amount is appended with Double.toString, so 242 is shown as "242.0", and a null
        // amount is shown as "null".
        return Html.fromHtml("订单已支付" + ": " + "<font color=\"" + fontColorRed + "\">" + money + "</font>" + "元");
    }

    /**
     * "预约3小时 <font color=\"#ff0000\">50</font>元/小时"
     *
     * @param hours
     * @param money
     * @return
     */
    public static Spanned directOrderBook(Integer hours, Double money) {
        // Both values are boxed types concatenated as text, so null becomes "null" rather than
        // throwing.
        return Html.fromHtml("预约" + hours + "小时" + " "
                + "<font color=\"" + fontColorRed + "\">" + money + "</font>" + "元/小时");
    }


    /**
     * 新订单(<font color=\"#ff0000\">2</font>)
     */
    public static Spanned showNewOrderCount(String money) {
        return Html.fromHtml("新订单(" + "<font color=\"" + fontColorRed + "\">" + money + "</font>" + ")");
    }


    /**
     * 确定把单日定向单价格调到<font color=\"#ff0000\">35元/时</font>吗？价格过高，客户可能会不下单哦！
     */
    public static Spanned showSetPriceDialogMsg(String money) {
        return Html.fromHtml("确定把单日定向单价格调到" + "<font color=\"" + fontColorRed + "\">" + money + "元/时" + "</font>" + "吗？价格过高，客户可能会不下单哦！");
    }

    /**
     * 确定把包月定向单价格调到<font color=\"#ff0000\">35元/时</font>吗？价格过高，客户可能会不下单哦！
     */
    public static Spanned showSetMonthPriceDialogMsg(String money) {
        return Html.fromHtml("确定把包月定向单价格调到" + "<font color=\"" + fontColorRed + "\">" + money + "元/时" + "</font>" + "吗？价格过高，客户可能会不下单哦！");
    }

    /**
     * "无新订单"提示
     *
     * @return
     */
    public static Spanned getNoNewOrderTip() {
        return Html.fromHtml("无订单显示，更新一下接单地址");
    }

    public static Spanned getNoBidOrderTip() {
        return Html.fromHtml("无订单显示，设置一下接单时间");
    }


    /**
     * 根据等级获取报价, 0 级起 25 元, 每级加 5 元, 最高 50 元
     *
     * @param servicerLevel
     * @return
     */
    public static double getBiddingGradePrice(int servicerLevel) {
        // Levels 0 to 5 map to 25, 30, 35, 40, 45 and 50. Any other level, including 6 and above
        // or negatives, keeps the initial 25.0 instead of the 50 maximum.
        double priceFinal = 25.0;
        switch (servicerLevel) {
            case 0:
                priceFinal = 25.0;
                break;
            case 1:
                priceFinal = 30.0;
                break;
            case 2:
                priceFinal = 35.0;
                break;
            case 3:
                priceFinal = 40.0;
                break;
            case 4:
                priceFinal = 45.0;
                break;
            case 5:
                priceFinal = 50.0;
                break;
        }
        return priceFinal;
    }

    /**
     * 0:差评     1：中评     2：好评
     *
     * @param evaluate
     * @return
     */
    public static String getEvaluate(int evaluate) {
        // Codes outside 0 to 2 return null, so callers must check before setting text.
        switch (evaluate) {
            case 0:
                return "服务评价：差评";
            case 1:
                return "服务评价：中评";
            case 2:
                return "服务评价：好评";
            default:
                return null;
        }
    }

    public static String getGoodsStatus(int status) {
        // An unknown status returns the same text as status 1, so callers cannot tell an
        // unrecognised code from a real status 1.
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "待评论";
            case 4:
                return "已完成";

            case -1:
                return "订单取消";
            default:
                return "待发货";
        }
    }

    public static String getHouseSizeType(int houseSize) {
        // Codes 1 to 3 map to size bands; any other code returns a generic middle label.
        switch (houseSize) {

            case 2:
                return "80到150平";
            case 1:
                return "小于80平";
            case 3:
                return "大于150平";

            default:
                return "中";
        }
    }


    /**
     * control order list state image by orderStatus
     *
     * @param orderStatus
     * @return
     */
    public static int getListOrderStatusImgResource(int orderStatus) {
        // Unknown statuses return 0. The status-3 approved case is handled by callers that ask for
        // status 4 instead.
        int imgRes = 0;
        switch (orderStatus) {
            case -1:
                imgRes = R.drawable.order_list_state_schedule_six;
                break;
            case 0:
            case 1:
                imgRes = R.drawable.order_list_state_schedule_one;
                break;
            case 2:
            case 3:
                imgRes = R.drawable.order_list_state_schedule_four;
                break;
            case 4:
                imgRes = R.drawable.order_list_state_schedule_five;
                break;
        }
        return imgRes;
    }

    public static String getOrderStatus(int planTime) {
        // The argument is matched against the status codes -1 to 4 used by the other status
        // helpers; any other value returns null.
        switch (planTime) {
            case -1:
                return "订单已取消";
            case 0:
                return "竞单中";
            case 1:
                return "等待下单";
            case 2:
                return "等待服务";
            case 3:
                return "等待验收";
            case 4:
                return "订单结束";
            default:
                return null;
        }
    }

    public static int getOrderStatusImgResource(int planTime) {
        // Same status codes as getOrderStatus; unknown values return 0 instead of a drawable id.
        switch (planTime) {
            case -1:
                return R.drawable.order_state_schedule_six;
            case 0:
                return R.drawable.order_state_schedule_one;
            case 1:
                return R.drawable.order_state_schedule_two;
            case 2:
                return R.drawable.order_state_schedule_three;
            case 3:
                return R.drawable.order_state_schedule_four;
            case 4:
                return R.drawable.order_state_schedule_five;
            default:
                return 0;
        }
    }

    /**
     * 2：每周一次   3：两周一次   其他：单次使用
     *
     * @param repeatInterval
     * @return
     */
    public static String getRepeatInterval(int repeatInterval) {

        // Codes 0, 1 and every unlisted value give the single-use label; only 2 and 3 give the
        // recurring labels.
        switch (repeatInterval) {
            case 0:
                return "单次使用";

            case 1:
                return "单次使用";

            case 2:
                return "每周一次";

            case 3:
                return "两周一次";

            default:
                return "单次使用";
        }
    }

    /**
     * 阿姨等级名称
     *
     * @param serviceLevel
     * @return
     */
    public static String servicerLevel(int serviceLevel) {
        String levelStr = null;
        // Levels 0 to 10 have their own titles. Any other value gets a generic title that ends
        // with a trailing space.
        switch (serviceLevel) {
            case 1:
                levelStr = "一星阿姨";
                break;
            case 2:
                levelStr = "二星阿姨";
                break;
            case 3:
                levelStr = "三星阿姨";
                break;
            case 4:
                levelStr = "四星阿姨";
                break;
            case 5:
                levelStr = "五星阿姨";
                break;
            case 6:
                levelStr = "金牌阿姨";
                break;
            case 7:
                levelStr = "黄金阿姨";
                break;
            case 8:
                levelStr = "铂金阿姨";
                break;
            case 9:
                levelStr = "钻石阿姨";
                break;
            case 10:
                levelStr = "皇冠阿姨";
                break;
            case 0:
                levelStr = "实习阿姨";
                break;
            default:
                levelStr = "阿姨 ";
                break;
        }
        return levelStr;
    }

}
