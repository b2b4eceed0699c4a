/*
 * Static helpers that turn dates, epoch-millisecond timestamps and second counts into display
 * strings, and parse date text back into Date or milliseconds. Most methods build a fresh
 * SimpleDateFormat or Calendar per call in the device's default time zone; getDateByStr and the
 * two GMT+0 duration formatters set their zone explicitly. The message-time methods use
 * millisToTime for the clock part, then getTimesMorningForLong with getNewDateByDay, or toDay, for
 * the day gap, and toWeek for a weekday label. Age checks run through getRealYear, and the
 * countdown methods through isStartByStartTime and stringToLong, which returns 0 when the text
 * does not parse.
 */
package com.renranex.roar.utils;

import android.net.ParseException;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Reports whether nowTime lies in the closed range from beginTime to endTime. Equality with
     * either end is tested first because Calendar.after and before are strict. If begin is later
     * than end, the result is false unless nowTime equals one of the two.
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        if (nowTime.getTime() == beginTime.getTime() || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime() ;
    }

    /**
     * Splits a second count into hours, minutes and seconds and prints from the largest nonzero
     * unit down, each part padded to two digits: 3725 gives "01:02:05", 125 gives "02:05" and 7
     * gives "07". Zero or negative input returns "0", and hours above 99 print unpadded.
     */
    public static String formatSecond(int time) {
        String timeStr = "0";
        Integer hour = 0;
        Integer minute = 0;
        Integer second = 0;
        if (time > 0) {
            hour = time / 3600;
            // Minutes within the hour: 3725 / 60 = 62, minus 60 gives 2. The seconds line then
            // removes both the whole hours and the whole minutes, leaving 5.
            minute = time / 60 - hour * 60;
            second = time - hour * 60 * 60 - minute * 60;

            if (hour > 0) {
                timeStr =String.format("%1$s:%2$s:%3$s",
                        hour > 9 ? hour : ("0" + hour),
                        minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else if (minute > 0) {
                timeStr = String.format("%1$s:%2$s", minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else {
                timeStr = String.format("%1$s", second > 9 ? second : ("0" + second));
            }
        }
        return timeStr;
    }

    /**
     * Same split as formatSecond, but every output has three colon-separated fields, with "00"
     * filling absent leading units: 125 gives "00:02:05", and non-positive input gives "00:00:00".
     */
    public static String formatSecondV2(int time) {
        String timeStr = "00:00:00";
        Integer hour = 0;
        Integer minute = 0;
        Integer second = 0;
        if (time > 0) {
            hour = time / 3600;
            minute = time / 60 - hour * 60;
            second = time - hour * 60 * 60 - minute * 60;

            if (hour > 0) {
                timeStr = String.format("%1$s:%2$s:%3$s",
                        hour > 9 ? hour : ("0" + hour),
                        minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else if (minute > 0) {
                timeStr = String.format("00:%1$s:%2$s", minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else {
                timeStr = String.format("00:00:%1$s", second > 9 ? second : ("0" + second));
            }
        }
        return timeStr;
    }

    /**
     * Picks a unit pair by magnitude and prints unpadded Chinese unit text. From 86400 seconds it
     * prints days and remaining hours (90000 gives 1天1小时); from 3600 hours and minutes; from 60
     * whole minutes only, dropping seconds; below 60 plain seconds. Non-positive input returns an
     * empty string. Locale.ENGLISH fixes the digit style of %d whatever the device locale.
     */
    public static String formatSecondV3(int time) {
        String timeStr = "";
        if (time > 0) {
            if (time >= 86400) {
                int d = (time / 86400);//天
                int h = time % 86400 / 3600;
                timeStr = String.format(Locale.ENGLISH, "%d天%d小时", d, h);
            } else if (time < 86400 && time >= 3600) {
                int h = (time / 3600);
                int m = time % 3600 / 60;
                timeStr = String.format(Locale.ENGLISH, "%d小时%d分钟", h, m);
            } else if (time < 3600 && time >= 60) {
                int m = time / 60;
                timeStr = String.format(Locale.ENGLISH, "%d分钟", m);
            } else if (time < 60) {
                int s = time;
                timeStr = String.format(Locale.ENGLISH, "%d秒", s);

            }
        }
        return timeStr;
    }

    /**
     * Like formatSecond, but keeps at least minutes and seconds: under a minute gives "00:ss" (7
     * gives "00:07"), under an hour "mm:ss", and from 3600 on "HH:mm:ss". Non-positive input gives
     * "00:00".
     */
    public static String formatSecondV4(int time) {
        String timeStr = "00:00";
        Integer hour = 0;
        Integer minute = 0;
        Integer second = 0;
        if (time > 0) {
            hour = time / 3600;
            minute = time / 60 - hour * 60;
            second = time - hour * 60 * 60 - minute * 60;

            if (hour > 0) {
                timeStr = String.format("%1$s:%2$s:%3$s",
                        hour > 9 ? hour : ("0" + hour),
                        minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else if (minute > 0) {
                timeStr = String.format("%1$s:%2$s", minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else {
                timeStr = String.format("00:%1$s", second > 9 ? second : ("0" + second));
            }
        }
        return timeStr;
    }

    /**
     * Three padded fields with Chinese hour, minute and second labels separated by spaces,
     * zero-filling missing leading units: 125 gives "00 小时 02 分钟 05 秒", and non-positive input
     * gives the all-zero text.
     */
    public static String formatSecondV5(int time) {
        String timeStr = "00 小时 00 分钟 00 秒";
        Integer hour = 0;
        Integer minute = 0;
        Integer second = 0;
        if (time > 0) {
            hour = time / 3600;
            minute = time / 60 - hour * 60;
            second = time - hour * 60 * 60 - minute * 60;

            if (hour > 0) {
                timeStr = String.format("%1$s 小时 %2$s 分钟 %3$s 秒",
                        hour > 9 ? hour : ("0" + hour),
                        minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else if (minute > 0) {
                timeStr = String.format("00 小时 %1$s 分钟 %2$s 秒", minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else {
                timeStr = String.format("00 小时 00 分钟 %1$s 秒", second > 9 ? second : ("0" + second));
            }
        }
        return timeStr;
    }

    /**
     * Marks minutes with an apostrophe and seconds with a double quote. Under a minute gives
     * 00'ss" (7 gives 00'07"), and non-positive input gives 00'00". From one minute, minutes and
     * seconds are joined by a colon with a trailing quote (125 gives 02:05"), and from one hour
     * the form is hh:mm'ss".
     */
    public static String formatSecondV6(int time) {
            String timeStr = "00'00\"";
            Integer hour = 0;
            Integer minute = 0;
            Integer second = 0;
        if (time > 0) {
            hour = time / 3600;
            minute = time / 60 - hour * 60;
            second = time - hour * 60 * 60 - minute * 60;

            if (hour > 0) {
                timeStr = String.format("%1$s:%2$s'%3$s\"",
                        hour > 9 ? hour : ("0" + hour),
                        minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else if (minute > 0) {
                timeStr = String.format("%1$s:%2$s\"", minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else {
                timeStr = String.format("00'%1$s\"", second > 9 ? second : ("0" + second));
            }
        }
        return timeStr;
    }
    /**
     * Uses mm'ss" below one hour (125 gives 02'05", 7 gives 00'07") and switches to plain HH:mm:ss
     * from 3600 seconds. Non-positive input gives 00'00".
     */
    public static String formatSecondV7(int time) {
        String timeStr = "00'00\"";
        Integer hour = 0;
        Integer minute = 0;
        Integer second = 0;
        if (time > 0) {
            hour = time / 3600;
            minute = time / 60 - hour * 60;
            second = time - hour * 60 * 60 - minute * 60;

            if (hour > 0) {
                timeStr = String.format("%1$s:%2$s:%3$s",
                        hour > 9 ? hour : ("0" + hour),
                        minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else if (minute > 0) {
                timeStr = String.format("%1$s'%2$s\"", minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second));
            } else {
                timeStr = String.format("00'%1$s\"", second > 9 ? second : ("0" + second));
            }
        }
        return timeStr;
    }
    /**
     * Renders a millisecond duration as one whole unit. It picks the largest unit whose threshold
     * the value reaches and truncates: 90000 ms is at least a minute but under an hour, so 90000 /
     * 60000 = 1 gives "1分钟". A month counts as 30 days and a year as 360 days. Zero or negative
     * input gives an empty string.
     */
    public static String formatTime(long timestamp) {
        String realTimeStamp = "";
        if (timestamp > 0) {
            if (timestamp < 1000L) {
                realTimeStamp = timestamp + "毫秒";
            } else if (timestamp < 60 * 1000L) {
                realTimeStamp = timestamp / 1000L + "秒";
            } else if (timestamp < 60 * 60 * 1000L) {
                realTimeStamp = timestamp / (60 * 1000L) + "分钟";
            } else if (timestamp < 24 * 60 * 60 * 1000L) {
                realTimeStamp = timestamp / (60 * 60 * 1000L) + "小时";
            } else if (timestamp < 30 * 24 * 60 * 60 * 1000L) {
                realTimeStamp = timestamp / (24 * 60 * 60 * 1000L) + "天";
            } else if (timestamp < 12 * 30 * 24 * 60 * 60 * 1000L) {
                realTimeStamp = timestamp / (30 * 24 * 60 * 60 * 1000L) + "个月";
            } else {
                realTimeStamp = timestamp / (12 * 30 * 24 * 60 * 60 * 1000L) + "年";
            }
        }
        return realTimeStamp;
    }

    /**
     * Parses dateStr with the given pattern, defaulting to yyyy-MM-dd HH:mm:ss when the pattern is
     * null or empty. The text is read as GMT+8 wall-clock time whatever the device zone. Any
     * exception thrown by parse yields null instead.
     */
    public static Date getDateByStr(String dateStr, String pattern) {
        if (pattern == null || pattern.isEmpty())
            pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat all=new SimpleDateFormat(pattern,Locale.CHINESE);
        all.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            return all.parse(dateStr);
        }catch (Exception ex){
            return null;
        }
    }

    /**
     * 获取格式化后的日期
     *
     * @param date   日期
     * @param format 格式化类型
     * @return 格式化后的日期字符串
     */
    public static String getDateStr(Date date, DateFormat format) {
        String pattern = null;
        // Maps each enum constant to the same pattern as millisToTime's table, but formats the
        // Date directly in the device's default zone and locale.
        switch (format) {
            case HHMM:
                pattern = "HH:mm";
                break;
            case MMDD:
                pattern = "MM月dd日";
                break;
            case MMDDHHMM:
                pattern = "MM-dd HH:mm";
                break;
            case YYYY_MM_DD:
                pattern = "yyyy-MM-dd";
                break;
            case YYYYMMDD:
                pattern = "yyyy/MM/dd";
                break;
            case YYYYMMDDHHMM:
                pattern = "yyyy-MM-dd HH:mm";
                break;
            case YYYYMMDD_HHMM:
                pattern = "yyyy年MM月dd日 HH:mm";
                break;
            case YYYYMMDDHHMMSS:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
            case YYYY:
                pattern = "yyyy";
                break;
        }

        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    /**
     * 在日期上加减天数，并按给定格式截取
     *
     * @param date    日期
     * @param day     相加的天数
     * @param pattern 格式，为空时用 yyyy-MM-dd
     * @return 新的日期，解析失败时为 null
     */
    public static Date getNewDateByDay(Date date, int day, String pattern) {
        if (pattern == null || pattern.isEmpty())
            pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar is lenient by default, so a day outside the month rolls over: adding 5 to the
        // 30th of a 30-day month gives the 5th of the next month.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + day);
        Date newDate = null;
        try {
            // Formatting and reparsing with the pattern drops every field the pattern omits. With
            // the default yyyy-MM-dd, the result is local midnight of the shifted day, which
            // parseMessageTime relies on when it passes a day count of 0.
            newDate = sdf.parse(sdf.format(cal.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * 根据 yyyyMMdd 格式的生日计算周岁
     *
     * @param birthday 生日
     * @return 周岁
     */
    public static int getRealAge(String birthday) {
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 puts it on the same 1 to 12 scale as the MM
        // digits of the birthday.
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);
        int age = 0;
        if (!TextUtils.isEmpty(birthday)) {
            int birthYear = 0;
            int birthMonth = 0;
            int birthDay = 0;
            // A non-empty birthday whose length is not 8 leaves all birth fields at 0, so the
            // returned age equals the current year. Non-numeric digits make Integer.valueOf throw.
            if (!TextUtils.isEmpty(birthday) && birthday.length() == 8) {
                birthYear = Integer.valueOf(birthday.substring(0, 4));
                birthMonth = Integer.valueOf(birthday.substring(4, 6));
                birthDay = Integer.valueOf(birthday.substring(6, 8));
            }
            // Takes one year off when this year's birthday is still ahead, comparing the month
            // first and then the day: for 20000615 on 2024-06-14 the age is 24 - 1 = 23.
            age = yearNow - birthYear;
            if (birthMonth > monthNow || birthMonth == monthNow && birthDay > dayNow) {
                age--;
            }
        }
        return age;
    }

    /**
     * 根据身份证号中的出生日期计算周岁
     *
     * @param idNumber 身份证号
     * @return 周岁
     */
    public static int getRealYear(String idNumber) {
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);
        int age = 0;
        if (!TextUtils.isEmpty(idNumber)) {
            // Characters 6 to 13 of the ID number are read as the yyyyMMdd birth date, and the age
            // is then computed as in getRealAge. A string shorter than 14 characters makes
            // substring throw, which isChildUnder18 turns into false.
            String birthday = idNumber.substring(6, 14);
            int birthYear = 0;
            int birthMonth = 0;
            int birthDay = 0;
            if (!TextUtils.isEmpty(birthday) && birthday.length() == 8) {
                birthYear = Integer.valueOf(birthday.substring(0, 4));
                birthMonth = Integer.valueOf(birthday.substring(4, 6));
                birthDay = Integer.valueOf(birthday.substring(6, 8));
            }
            age = yearNow - birthYear;
            if (birthMonth > monthNow || birthMonth == monthNow && birthDay > dayNow) {
                age--;
            }
        }
        return age;
    }

    /**
     * Uses a strict comparison, so a computed age of exactly 18 is not counted. Any exception from
     * reading the number gives false.
     */
    public static boolean isChildUnder18(String idNumber) {
        try {
            return isChildUnderTargetAge(idNumber, 18, false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * inclusive decides whether an age equal to targetAge counts: with targetAge 18, age 18 passes
     * only when inclusive is true. Exceptions from getRealYear propagate to the caller.
     */
    public static boolean isChildUnderTargetAge(String idNumber, int targetAge, boolean inclusive) {
        int age = getRealYear(idNumber);
        if (inclusive) {
            return age <= targetAge;
        }
        return age < targetAge;
    }

    /**
     * 获取距当前时间的时长描述
     *
     * @param date 时间戳
     * @param type 为 1 时最多显示到小时，否则天数最多显示 15 天
     * @return 时长描述
     */
    public static String getStandardDate(long date, int type) {
        StringBuffer sb = new StringBuffer();
        // t is the age of the timestamp in milliseconds. A future timestamp makes it negative,
        // every unit below then rounds to zero or less, and the result is "刚刚".
        long t = System.currentTimeMillis() - date;//时间差

        // 向上取整
        long day = (long) Math.ceil(t / 24 / 60 / 60 / 1000f);
        // Each unit is the elapsed time rounded up: 90 minutes gives day 1, hour 2 and min 90, so
        // the output is "2小时内". Seconds use integer division before ceil, so they are truncated
        // rather than rounded up.
        long hour = (long) Math.ceil(t / 60 / 60 / 1000f);
        long min = (long) Math.ceil(t / 60 / 1000f);
        long second = (long) Math.ceil(t / 1000);
        //如果0天以上的 只显示15天
        if(type!=1) {
            if (day > 15) {
                day = 15;
            }
        }

        // With type 1 only the hour count is capped, at 1, so the hour branch never fires. A
        // 90-minute-old timestamp then falls to the minute branch and prints "1小时内". The day count
        // is not capped in this mode.
        if(type==1) {
            if (hour > 1) {
                hour = 1;
            }
        }



        // Each test uses unit - 1 > 0, which needs a rounded-up count of at least 2. The >= 24, >=
        // 60 guards catch counts that reached the next unit, such as exactly 24 hours printing
        // "1天".
        if (day - 1 > 0) {
            sb.append(day + "天");
        } else if (hour - 1 > 0) {
            if (hour >= 24) {
                sb.append("1天");
            } else {
                sb.append(hour + "小时");
            }

        } else if (min - 1 > 0) {
            if (min >= 60) {
                sb.append("1小时");
            } else {
                sb.append(min + "分钟");
            }
        } else if (second - 1 > 0) {
            if (second >= 60) {
                sb.append("1分钟");
            } else {
                sb.append(second + "秒");
            }
        } else {
            sb.append("刚刚");
        }

        // Every label except 刚刚 gets the 内 suffix, e.g. "5分钟内".
        if (!sb.toString().equals("刚刚")) {
            sb.append("内");
        }
        return sb.toString();
    }

    //根据时间戳获取时差
    public static String getTimeDifference(String startTime, String endTime) {
        // Returns the time left from now until endTime (yyyy-MM-dd HH:mm:ss), as its largest
        // nonzero unit only, and only once startTime has passed. Otherwise it returns an empty
        // string, as it also does when the end is past, when under a second remains, or when
        // endTime fails to parse and becomes epoch 0.
        if (TimeUtils.isStartByStartTime(startTime)) {
            Date d1 = new Date(TimeUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss"));
            Date d2 = new Date(System.currentTimeMillis());
            long diff = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别

            // Each unit is what remains after removing the larger ones: 90061000 ms gives 1 day, 1
            // hour, 1 minute and 1 second, and the method returns "1 天".
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60) - days * 24);
            long minutes = ((diff / (1000 * 60)) - days * 24 * 60 - hours * 60);
            long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
            System.out.println(
                    "" + days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
            if (days > 0) {
                return days + " 天";
            } else if (hours > 0) {
                return hours + " 小时";
            } else if (minutes > 0) {
                return minutes + " 分钟";
            } else if (seconds > 0) {
                return seconds + " 秒";
            }
        }
        return "";
    }

    /**
     * Formats the remaining milliseconds as a GMT+0 clock time, so the value wraps every 24 hours:
     * 90061000 ms shows "01:01:01", and an end 1000 ms in the past shows "23:59:59". Exceptions
     * are printed and give an empty string.
     */
    public static String getTimeDifference2(String startTime, String endTime) {
        try {
            if (TimeUtils.isStartByStartTime(startTime)) {
                Date d1 = new Date(TimeUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss"));
                Date d2 = new Date(System.currentTimeMillis());
                long diff = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                return formatter.format(new Date(diff));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取今天零点的秒级时间戳
     *
     * @return
     */
    public static int getTimesMorning() {
        Calendar cal = Calendar.getInstance();
        // Clearing hour, minute, second and millisecond gives local midnight of today, returned as
        // epoch seconds cast to int.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return (int) (cal.getTimeInMillis() / 1000);
    }

    public static long getTimesMorningForLong() {
        // Returns the same local midnight in milliseconds. parseMessageTime compares it with the
        // midnight of the message's own day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /**
     * 获取本月第一天或最后一天的日期
     *
     * @return
     */
    public static String getMonthDay(boolean isFirstDay) {
        Calendar cal = Calendar.getInstance();
        if (isFirstDay) {
            // Adding zero months leaves the calendar unchanged, so setting day 1 gives the first
            // of the current month. The other branch takes getActualMaximum, so February yields 28
            // or 29.
            cal.add(Calendar.MONTH, 0);
            cal.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
        }
        // Goes through millisToTime, so the result is yyyy-MM-dd in the device zone.
        return millisToTime(cal.getTimeInMillis(), DateFormat.YYYY_MM_DD);
    }

    /**
     * 获取昨天的日期
     *
     * @return
     */
    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date date = calendar.getTime();
        // getToday, getYesterday and the dateV string in parseMessageTimeForMillis all use
        // yyyy-MM-dd with Locale.US, so equal dates give equal text when compared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(date);
    }

    /**
     * 获取前天的日期
     *
     * @return
     */
    private static String getDayBeforeYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Goes two days back in local time and formats the date the same way as getYesterday.
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(date);
    }


    /**
     * 获取今天的日期
     *
     * @return
     */
    private static String getToday() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(date);
    }

    /**
     * 判断时间戳是否属于设备当前日期
     *
     * @param time
     * @return
     */
    public static boolean isToday(long time) {
        return isThisTime(time, "yyyy-MM-dd");
    }

    /**
     * 判断两个时间戳的日期是否相同
     *
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isTheSameDay(long time1, long time2) {
        // Compares the two local calendar dates by formatting each as yyyyMMdd digits and parsing
        // them to numbers, e.g. 20240614 against 20240615. The time of day plays no part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return Long.parseLong(sdf.format(time1)) == Long.parseLong(sdf.format(time2));
    }

    /**
     * 判断时间戳是否属于设备今天
     *
     * @param time
     * @return
     */
    public static boolean isTheSameDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return Long.parseLong(sdf.format(time)) == Long.parseLong(sdf.format(System.currentTimeMillis()));
    }

    /**
     * 判断时间戳是否属于设备当前月份
     *
     * @param time
     * @return
     */
    public static boolean isThisMonth(long time) {
        return isThisTime(time, "yyyy-MM");
    }

    /**
     * 判断时间戳是否属于设备当前时间段
     *
     * @return
     */
    private static boolean isThisTime(long time, String pattern) {
        // Formats the given time and now with the same pattern and compares the text, so the
        // pattern sets the granularity: yyyy-MM matches any instant in the current month.
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String param = format.format(date);//参数时间
        String now = format.format(new Date());//当前时间
        return param.equals(now) ? true : false;
    }

    /**
     * 获取小时
     *
     * @param time
     * @return
     */
    public static int toHour( long time) {
        // Parses the last two characters of the string DateTimeUtils.formatDate returns for mode
        // 1, so the result depends on that string ending in two digits.
        String h = DateTimeUtils.formatDate(time, 1);
        h = h.substring(h.length() - 2, h.length());
        return Integer.parseInt(h);
    }

    /**
     * 获取分钟
     *
     * @param time
     * @return
     */
    public static int toMinute( long time) {
        // Parses the last two characters of DateTimeUtils.formatDate's mode-2 string in the same
        // way.
        String m = DateTimeUtils.formatDate(time, 2);
        m = m.substring(m.length() - 2, m.length());
        return Integer.parseInt(m);
    }

    /**
     * 获取月份
     *
     * @param time
     * @return
     */
    public static int toMonth( long time) {
        String d = DateTimeUtils.formatDate(time, 0);
        // Reads the two characters just before the last two of DateTimeUtils.formatDate's mode-0
        // string as the month.
        d = d.substring(d.length() - 4, d.length() - 2);
        int m = Integer.parseInt(d);
        return m;
    }

    /**
     * 获取日
     *
     * @param time
     * @return
     */
    public static int toDay( long time) {
        String day = DateTimeUtils.formatDate(time, 0);
        // Parses the last two characters of the same mode-0 string.
        day = day.substring(day.length() - 2, day.length());
        int d = Integer.parseInt(day);
        return d;
    }

    /**
     * 消息时间显示：今天只显示时间，昨天或星期几/日期加时间
     *
     * @param time
     */
    public static String parseMessageTime( long time) {
        String r = "";
        String ti = millisToTime(time, DateFormat.HHMM);
        // diffDay is the number of calendar days between the local dates. Zero or below shows just the time, 1 shows
        // "昨天", and larger values try a weekday name from toWeek and otherwise use the MMDD date.
        int diffDay = (int) Math.round((getTimesMorningForLong() - getNewDateByDay(new Date(time), 0, null).getTime()) / 86400000d);
        // Same-day or later times leave r empty, so only the HH:mm text comes back.
        if (diffDay <= 0) {

        } else if (diffDay == 1) {
            r = "昨天 ";
        } else {
            String week = toWeek(diffDay);
            if (StringUtils2.isEmpty(week)) {
                r = millisToTime(time, DateFormat.MMDD);
            } else {
                r = week;
            }
            // A space separates the day label from the time, e.g. "星期二 09:30"; "昨天 " already
            // carries its own space.
            r = r + " ";
        }
        r += ti;
        return r;
    }

    /**
     * Here the day gap is the difference between the two-digit values toDay reads for now and for
     * time. For gaps of two or more the clock text is dropped, leaving only the weekday or MMDD
     * date; zero or below gives just HH:mm.
     */
    public static String parseMessageTimeNew( long time) {
        String r = "";
        String ti = millisToTime(time, DateFormat.HHMM);
        int diffDay = toDay(System.currentTimeMillis()) - toDay( time);
        if (diffDay <= 0) {

        } else if (diffDay == 1) {
            r = "昨天 ";
        } else {
            String week = toWeek(diffDay);
            if (StringUtils2.isEmpty(week)) {
                r = millisToTime(time, DateFormat.MMDD);
            } else {
                r = week;
            }
            ti = "";
        }
        r += ti;
        return r;
    }

    public static int millisToSeconds( long time) {
        // Divides by 1000 in float and rounds half up to whole seconds: 1500 gives 2 and 1499
        // gives 1. A float holds about seven significant digits, which limits precision for large
        // millisecond values.
        float a = time / 1000f;
        BigDecimal bigDecimal = new BigDecimal(a);
        bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);//保留0位小数，四舍五入
        return bigDecimal.intValue();
    }

    /**
     * Maps the enum constant to its pattern and formats the millisecond time in the device's
     * default zone and locale, e.g. HHMM gives "09:30".
     */
    public static String millisToTime( long time, DateFormat format) {
        String data = null;
        switch (format) {
            case YYYYMMDDHHMMSS:
                data = "yyyy-MM-dd HH:mm:ss";
                break;
            case YYYYMMDD:
                data = "yyyy/MM/dd";
                break;
            case YYYYMMDDHHMM:
                data = "yyyy-MM-dd HH:mm";
                break;
            case YYYYMMDD_HHMM:
                data = "yyyy年MM月dd日 HH:mm";
                break;
            case YYYY_MM_DD:
                data = "yyyy-MM-dd";
                break;
            case MMDDHHMM:
                data = "MM-dd HH:mm";
                break;
            case HHMM:
                data = "HH:mm";
                break;
            case MMDD:
                data = "MM月dd日";
                break;
            case YYYY:
                data = "yyyy";
                break;
        }
        if (!StringUtils2.isEmpty(data)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            SimpleDateFormat format1 = new SimpleDateFormat(data);
            return format1.format(calendar.getTime());
        } else {
            return "";
        }

    }

    /**
     * Format keys shared by getDateStr and millisToTime. Each constant maps to one
     * SimpleDateFormat pattern in both switches, so a new constant needs a case in each.
     */
    public enum DateFormat {
        HHMM, MMDD,MMDDHHMM, YYYY_MM_DD, YYYY, YYYYMMDD, YYYYMMDDHHMM,YYYYMMDDHHMMSS,YYYYMMDD_HHMM;
    }

    /**
     * 周几
     *
     * @param diffDay 相隔几天
     * @return
     */
    public static String toWeek(int diffDay) {
        String day = null;
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so minus one makes Monday 1 and
        // Saturday 6, and subtracting diffDay steps back that many days. Only w from 1 to 7 gets a
        // name, and anything else returns null: on a Thursday (DAY_OF_WEEK 5), diffDay 2 gives w
        // 2, "星期二", while diffDay 4 gives 0 and null.
        int w = c.get(Calendar.DAY_OF_WEEK) - 1 - diffDay;
        switch (w) {
            case 7:
                day = "星期日";
                break;
            case 1:
                day = "星期一";
                break;
            case 2:
                day = "星期二";
                break;
            case 3:
                day = "星期三";
                break;
            case 4:
                day = "星期四";
                break;
            case 5:
                day = "星期五";
                break;
            case 6:
                day = "星期六";
                break;

        }
        return day;
    }

    /**
     * Uses the same toDay-based gap as parseMessageTimeNew. Zero or below shows HH:mm, one shows
     * 昨天, and larger gaps show the yy/MM/dd date, e.g. "24/06/12".
     */
    public static String parseMessageTimeForCashRecord( long time) {
        String r = "";
        SimpleDateFormat dateV = new SimpleDateFormat("yy/MM/dd");
        String ti = millisToTime(time, DateFormat.HHMM);
        int diffDay = toDay(System.currentTimeMillis()) - toDay( time);
        if (diffDay <= 0) {
            r = ti;
        } else if (diffDay == 1) {
            r = "昨天";
        } else {
            r = dateV.format(time);
        }
        return r;
    }

    /**
     * 今天按时段显示时间，昨天显示“昨天”，否则显示完整日期时间
     *
     * @param time
     */
    public static String parseMessageTimeForMillis( long time) {
        // Compares the yyyy-MM-dd text of time with getToday and getYesterday. Today's times are
        // labelled by period of day, yesterday shows 昨天, and anything else shows the full date and
        // time.
        String dateV = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);
        String r = "";
        if (dateV.equals(getToday())) {
            r = millisToTime(time, DateFormat.HHMM);
            // The HH:mm text and the boundaries are reparsed with the same pattern, so all of them
            // are offsets on one base date and compare as clock times: 05:59 gets 凌晨, 12:30 上午 and
            // 18:59 下午. Lenient parsing turns 24:00 into the next midnight, so every HH:mm of the
            // day falls below it.
            long rLong = stringToLong(r, "HH:mm");
            long earlyLong = stringToLong("06:00", "HH:mm");
            long noonLong = stringToLong("13:00", "HH:mm");
            long afternoonLong = stringToLong("19:00", "HH:mm");
            long completLong = stringToLong("24:00", "HH:mm");
            if (rLong < earlyLong) {
                //凌晨
                r = "凌晨 " + r;
            } else if (rLong < noonLong) {
                //上午
                r = "上午 " + r;
            } else if (rLong < afternoonLong) {
                //下午
                r = "下午 " + r;
            } else if (rLong < completLong) {
                //晚上
                r = "晚上 " + r;
            }
        } else if (dateV.equals(getYesterday())) {
            r = "昨天";
        } else {
            java.text.SimpleDateFormat format =  new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            r = format.format(time);
        }
        return r;
    }

    /**
     * String 类型日期转化为 long 型
     *
     * @param date
     * @param pattern
     * @return
     * @throws ParseException
     */
    public static long stringToLong(String date, String pattern) throws ParseException {
        // A parse failure inside stringToDate comes back as null and becomes 0, so callers see the
        // epoch rather than an exception. isStartByStartTime therefore treats an unparsable start
        // as already passed.
        Date dateL = stringToDate(date, pattern);
        if (dateL == null) {
            return 0;
        } else {
            return dateToLong(dateL);
        }
    }

    public static Date stringToDate(String date, String pattern) throws ParseException {
        // Parses in the device's default zone. Only java.text.ParseException is caught; it is
        // printed and the method returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(date);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 毫秒时长转换为天数，不足一天为 0
     */
    public static int periodsToDays( long timeStamp) {
        int days = 0;
        // Counts whole days by truncation, and anything under 86400000 ms, including zero and
        // negatives, gives 0: 172799999 gives 1.
        if (timeStamp > 0 && timeStamp >= 24 * 60 * 60 * 1000L) {
            days = (int) (timeStamp / (24 * 60 * 60 * 1000L));
        }
        return days;
    }

    public static boolean isStartByStartTime(String startTime){
        // True once the current time is strictly after startTime, parsed as yyyy-MM-dd HH:mm:ss in
        // the device zone. An equal millisecond counts as not started.
        Date d1 = new Date(TimeUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss"));
        Date d2 = new Date(System.currentTimeMillis());
        if(d2.getTime() > d1.getTime()){
            return true;
        }
        return false;
    }

    public static String GetNowTime(){

        // Formats the current device time as yyyy-MM-dd HH:mm:ss in the default zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String nowTime = formatter.format(curDate);
        return nowTime;
    }
    /**
     * 毫秒格式化为 分:秒
     *
     * @param time
     * @return
     */
    public static String msToMinute( long time) {
        // The duration is formatted as a GMT timestamp, so only the minutes and seconds
        // within an hour show: 125000 gives "02:05".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        String day = formatter.format(time);
        return day;
    }

    public static String simpleDuration(int duration) {
        // Splits seconds into whole minutes and remainder without padding: 125 gives 2'5'' and 45
        // gives 45''. Minutes never carry into hours, so 3725 gives 62'5''.
        int minute = duration/60;
        int second = duration % 60;
        if(minute>0){
            return minute+"'"+second+"''";
        }
        return second+"''";
    }


    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour on. Negative values count as zero. */
    public static String secondToTime(long seconds) {
        if (seconds < 0) seconds = 0;
        // 3725 splits into h 1, m 2 and sec 5 and prints "01:02:05", while 125 prints "02:05".
        // Locale.US fixes the digit style used by %02d.
        long h = seconds / 3600, m = (seconds % 3600) / 60, sec = seconds % 60;
        if (h > 0) return String.format(java.util.Locale.US, "%02d:%02d:%02d", h, m, sec);
        return String.format(java.util.Locale.US, "%02d:%02d", m, sec);
    }
}
