package com.selvoto.homeservicer.entity;

/**
 * A time span split into days, hours, minutes and seconds.
 */
public class TimeModel {
    private int day;
    private int hour;
    private int minute;
    private int second;

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
