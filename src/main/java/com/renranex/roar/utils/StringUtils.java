package com.renranex.roar.utils;

/**
 * String helpers; the work is done by {@link StringUtils2} and
 * {@link JsonUtils}.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return StringUtils2.isEmpty(s);
    }

    public static String formatString2(long value) {
        return StringUtils2.formatString2(value);
    }

    /** value / unit with one decimal: (123456, 10000) gives "12.3". */
    public static String formatCustomNumber(long value, long unit) {
        return StringUtils2.formatCustomNumber(value, unit, 1);
    }

    public static <T> T fromJsonString(String json, Class<T> cls) {
        return JsonUtils.fromJsonString(json, cls);
    }
}
