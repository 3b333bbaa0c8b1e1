// Stand-in for the CalendarView library's CalendarView: a drawn month grid that marks days and selects one on a tap.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no swiping between months as in the library's paged month view: the grid changes month
 * only on a tap on a day of a neighbouring month, or on a month in the year picker.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int weekStart = java.util.Calendar.MONDAY;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private boolean yearMode;
    private int pickerYear;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        selected = today();
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        schemes.putAll(map);
        invalidate();
    }

    public void setWeekStarWithSun() {
        weekStart = java.util.Calendar.SUNDAY;
        invalidate();
    }

    public void scrollToCurrent() {
        select(today(), false);
    }

    /** Shows the twelve months of a year; a tap on a month opens it, the header arrows change the year. */
    public void showYearSelectLayout(int year) {
        yearMode = true;
        pickerYear = year;
        invalidate();
    }

    private static Calendar of(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    private static Calendar today() {
        return of(java.util.Calendar.getInstance());
    }

    /** The day in cell i (0..41) of the shown month's six-week grid. */
    private Calendar cell(int i) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, i - offset);
        return of(c);
    }

    private void select(Calendar day, boolean isClick) {
        yearMode = false;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        selected = day;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (7 * 48 * dp), widthMeasureSpec);
        setMeasuredDimension(w, resolveSize((int) (7 * 44 * dp), heightMeasureSpec));
    }

    private void text(Canvas canvas, String s, float x, float y, float size, int color) {
        paint.setTextSize(size * dp);
        paint.setColor(color);
        canvas.drawText(s, x, y - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (yearMode) {
            float ch = h / 5;
            text(canvas, "<", w / 6, ch / 2, 16, 0xFF333333);
            text(canvas, pickerYear + "年", w / 2, ch / 2, 16, 0xFF333333);
            text(canvas, ">", w * 5 / 6, ch / 2, 16, 0xFF333333);
            for (int m = 0; m < 12; m++) {
                int color = pickerYear == shownYear && m + 1 == shownMonth ? 0xFF2F80ED : 0xFF333333;
                text(canvas, (m + 1) + "月", (m % 3 + 0.5f) * w / 3, (m / 3 + 1.5f) * ch, 15, color);
            }
            return;
        }
        float cw = w / 7;
        float ch = h / 7;
        for (int c = 0; c < 7; c++) {
            text(canvas, WEEK[(weekStart - 1 + c) % 7], (c + 0.5f) * cw, ch / 2, 13, 0xFF999999);
        }
        Calendar now = today();
        for (int i = 0; i < 42; i++) {
            Calendar day = cell(i);
            float x = (i % 7 + 0.5f) * cw;
            float y = (i / 7 + 1.5f) * ch;
            if (day.equals(selected)) {
                paint.setColor(0xFFD6E6FF);
                canvas.drawCircle(x, y, Math.min(cw, ch) * 0.45f, paint);
            }
            int color = day.getMonth() != shownMonth ? 0xFFBBBBBB
                    : day.equals(now) ? 0xFF2F80ED : 0xFF333333;
            Calendar mark = schemes.get(day.toString());
            text(canvas, String.valueOf(day.getDay()), x, mark == null ? y : y - ch / 6, 15, color);
            if (mark != null && mark.getScheme() != null) {
                text(canvas, mark.getScheme(), x, y + ch / 4, 10, mark.getSchemeColor());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (yearMode) {
            int row = (int) (event.getY() * 5 / getHeight());
            int third = Math.min((int) (event.getX() * 3 / getWidth()), 2);
            if (row == 0 && third != 1) {
                pickerYear += third == 0 ? -1 : 1;
                invalidate();
                if (yearListener != null) {
                    yearListener.onYearChange(pickerYear);
                }
            } else if (row > 0 && row < 5) {
                Calendar first = new Calendar();
                first.setYear(pickerYear);
                first.setMonth((row - 1) * 3 + third + 1);
                first.setDay(1);
                select(first, false);
            }
        } else {
            int row = (int) (event.getY() * 7 / getHeight());
            int col = Math.min((int) (event.getX() * 7 / getWidth()), 6);
            if (row > 0 && row < 7) {
                select(cell((row - 1) * 7 + col), true);
            }
        }
        performClick();
        return true;
    }
}
