// Stand-in for RongCloud IMKit's RongDateUtils (with this app's additions): time labels of the
// conversation list, and the user's remark names for chat partners.
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RongDateUtils {
    private static volatile Map<String, String> remarkNames = Collections.emptyMap();

    /**
     * "HH:mm" for today, "昨天" for yesterday, the weekday within the last week, "MM-dd" within this
     * year and "yyyy-MM-dd" before. The context may be null.
     */
    public static String getConversationListFormatDate(long timeMillis, Context context) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Calendar startOfToday = (Calendar) now.clone();
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        long dayMs = 24L * 60 * 60 * 1000;
        long today = startOfToday.getTimeInMillis();
        if (timeMillis >= today) {
            return format("HH:mm", timeMillis);
        } else if (timeMillis >= today - dayMs) {
            return "昨天";
        } else if (timeMillis >= today - 6 * dayMs) {
            String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            return names[then.get(Calendar.DAY_OF_WEEK) - 1];
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format("MM-dd", timeMillis);
        }
        return format("yyyy-MM-dd", timeMillis);
    }

    /** Time label of a chat row: "HH:mm" today, otherwise the date and time. */
    public static String getConversationFormatDate(long timeMillis, Context context) {
        String day = getConversationListFormatDate(timeMillis, context);
        String time = format("HH:mm", timeMillis);
        return day.equals(time) ? time : day + " " + time;
    }

    private static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(timeMillis);
    }

    /** The user's remark names, by user id; they replace nicknames as conversation titles. */
    public static void setRemarkNames(Map<String, String> names) {
        remarkNames = names == null ? Collections.emptyMap() : new HashMap<>(names);
    }

    public static String getRemarkName(String userId) {
        return userId == null ? null : remarkNames.get(userId);
    }
}
