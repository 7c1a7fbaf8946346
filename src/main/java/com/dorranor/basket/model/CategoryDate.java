/*
 * All fields are read-only, and nothing here converts them, so callers combine the parts
 * themselves or use time.
 */
package com.dorranor.basket.model;

import java.io.Serializable;

/**
 * 服务器返回的日期对象(java.util.Date 的 JSON 字段形式): year 为 1900 年起的年数, month 从 0 开始,
 * date 为当月日期, day 为星期几, time 为毫秒时间戳。
 */
public class CategoryDate implements Serializable {
    /**
     * A fixed value so that serialized copies stay readable after compatible recompiles.
     */
    private static final long serialVersionUID = 1L;
    private int date;// 日
    private int day;// 星期
    private int hours;
    private int minutes;
    private int month;
    private int nanos;
    private int seconds;
    /**
     * Milliseconds since the epoch, which is what new java.util.Date(getTime()) expects.
     */
    private long time;
    private int year;

    public int getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getMonth() {
        return month;
    }

    public int getNanos() {
        return nanos;
    }

    public int getSeconds() {
        return seconds;
    }

    public long getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }
}
