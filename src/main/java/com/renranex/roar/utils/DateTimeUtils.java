/*
 * Static helpers for dates and durations. Dates are formatted with a pattern picked by index from
 * DATE_PATTERNS, each '-' in it replaced by a chosen separator; day arithmetic uses the Date
 * year/month/day constructor, and several methods turn durations into "mm:ss" or "hh:mm:ss" text.
 */
package com.renranex.roar.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
    /**
     * Callers pass an index into this array; an index outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final static String[] DATE_PATTERNS = {
            "yyyy-MM-dd",//0
            "yyyy-MM-dd-HH",//1
            "yyyy-MM-dd-HH-mm",//2
            "yyyy-MM-dd-HH-mm-ss",//3
            "yyyy-MM-dd-HH-mm-ss-SSS",//4
            "MM-dd HH:mm",//5
            "MM-dd",//6
            "yyyy-MM-dd HH:mm:ss",//7
    };

    /**
     * Drops the time of day, giving midnight local time of the day that send_time falls on.
     */
    public static Date currentDate(long send_time) {
        Date date=new Date(send_time);
        return new Date(date.getYear(), date.getMonth(), date.getDate());
    }

    public static String currentTimeToString(int index, String separator) {
        return formatDate(new Date(), index, separator);
    }

    /**
     * An empty separator removes every '-', so index 0 becomes "yyyyMMdd".
     */
    public static String formatDate(long sendTime, int index) {
        return formatDate(new Date(sendTime), index, "");
    }

    /**
     * [播放音频]格式化播放时长
     */
    public static String formatTime(long time) {
        // time is in milliseconds; minutes are not folded into hours, so 3725000 ms gives "62:05".
        int second = (int) (time / 1000);
        int minute = 0;
        String simpleNumForm_M = "";
        String simpleNumForm_S = "";

        // Exactly 60 seconds is not split here; 125000 ms gives minute 2, second 5 and "02:05".
        if (second > 60){
            minute = second / 60;
            second %= 60;
        }
        if (minute / 10 == 0) {
            simpleNumForm_M = "0" + minute;
        } else {
            simpleNumForm_M = "" + minute;
        }
        // second equals 60 only when the input was 60 to 60.999 seconds, which then shows as
        // "01:00".
        if (second / 10 == 0) {
            simpleNumForm_S = "0" + second;
        } else if (second == 60){
            simpleNumForm_S = "00";
            simpleNumForm_M = minute + "1";
        } else {
            simpleNumForm_S = "" + second;
        }
        return simpleNumForm_M + ":" + simpleNumForm_S;
    }

    public static String formatcurrentDate(int index) {
        return formatDate(new Date(), index, "");
    }

    /**
     * 按时间格式 formatStr 获取时间戳
     */
    public static long getTimeStampFromString(String timeStr, String formatStr) throws ParseException {
        // Uses the default locale and time zone; text that does not match formatStr throws
        // ParseException.
        SimpleDateFormat sf = new SimpleDateFormat(formatStr);
        return sf.parse(timeStr).getTime();
    }

    public static boolean isLastDayOfMonth(Date currentDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day == lastDay;
    }

    public static Date nextDate(Date currentDate) {
        // An overflowing day rolls over, so the 31st of a 31-day month yields the 1st of the next
        // month at midnight.
        return new Date(currentDate.getYear(), currentDate.getMonth(), currentDate.getDate() + 1);
    }

    /**
     * time is in seconds: 59 gives "00:59", 3725 gives minute 62, then hour 1, minute 2, second 5
     * and "01:02:05".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // 100 hours or more are capped at "99:59:59".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int value) {
        String retStr = null;
        // Negative values and values of 10 or more are not padded.
        if (value >= 0 && value < 10)
            retStr = "0" + Integer.toString(value);
        else
            retStr = "" + value;
        return retStr;
    }

    public static String formatDate(long sendTime, int index, String separator) {
        return formatDate(new Date(sendTime), index, separator);
    }

    public static Date nextDate(long send_time) {
        return nextDate(new Date(send_time));
    }

    public static boolean isOdd(int num) {
        // Testing the lowest bit also works for negatives, since -3 & 1 is 1.
        return (num & 1) != 0;
    }

    private static String formatDate(Date date, int index, String separator) {
        return formatDate(index, separator).format(date);
    }

    private static SimpleDateFormat formatDate(int index, String separator) {
        String pattern = DATE_PATTERNS[index];
        // A null separator keeps the '-' characters.
        if (separator != null)
            pattern = pattern.replace("-", separator);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter;
    }

    /**
     * time is in milliseconds; a null or empty daPart falls back to ":".
     */
    public static String formatTime(long time, String daPart) {
        String DIVIDER = ":";
        if (TextUtils.isEmpty(daPart)) {
            daPart = DIVIDER;
        }
        int second = (int) (time / 1000) % 60;
        int minute = (int) (time / 1000) / 60 % 60;
        int hour = (int) (time / 1000) / 60 / 60;
        // Hours appear only when non-zero and are not capped: 3725000 ms gives "01:02:05", 125000
        // ms gives "02:05".
        if (hour > 0) {
            return String.format("%02d" + daPart + "%02d" + daPart + "%02d", hour, minute, second);
        } else {
            return String.format("%02d" + daPart + "%02d", minute, second);
        }
    }
}
