package com.renranex.roar.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * String checks and the number formats the wallet, gift and room screens show.
 */
public class StringUtils2 {

    /** Pattern names must match; the server may replace it. */
    public static String regex = "^[\\u4e00-\\u9fa5A-Za-z0-9_]*$";

    /** Pattern a mobile number must match; the server may replace it. */
    public static String mobileRegex = "^1\\d{10}$";

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Joins an Iterable's or an array's items; anything else (or null) gives null. */
    public static String join(String separator, Object items) {
        Iterable<?> list;
        if (items instanceof Iterable) {
            list = (Iterable<?>) items;
        } else if (items instanceof Object[]) {
            list = java.util.Arrays.asList((Object[]) items);
        } else {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /** Digits only and exactly {@code length} of them (any length when {@code length} is 0 or less). */
    public static boolean isPhoneNumValid(String phone, int length) {
        if (isEmpty(phone)) {
            return false;
        }
        for (int i = 0; i < phone.length(); i++) {
            if (!Character.isDigit(phone.charAt(i))) {
                return false;
            }
        }
        return length <= 0 || phone.length() == length;
    }

    /** Checks the number against {@link #mobileRegex}. */
    public static boolean isPhoneNumValid2(String phone) {
        if (isEmpty(phone)) {
            return false;
        }
        String pattern = isEmpty(mobileRegex) ? "^1\\d{10}$" : mobileRegex;
        try {
            return Pattern.matches(pattern, phone);
        } catch (RuntimeException e) {
            return isPhoneNumValid(phone, 11);
        }
    }

    /** Amounts under 100000 as plain digits; from 100000 up in 万 with up to two decimals ("12.34万"). */
    public static String formatString2(long value) {
        if (Math.abs(value) < 100000) {
            return String.valueOf(value);
        }
        return formatCustomNumber(value, 10000L, 2) + "万";
    }

    /** value / unit with up to {@code decimals} decimals, rounded down, trailing zeros dropped. */
    public static String formatCustomNumber(long value, long unit, int decimals) {
        if (unit == 0) {
            return String.valueOf(value);
        }
        BigDecimal quotient = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(unit), decimals, RoundingMode.DOWN);
        return quotient.stripTrailingZeros().toPlainString();
    }

    public static String formatString2(int value) {
        return formatString2((long) value);
    }

    public static String formatString2(double value) {
        return formatString2((long) value);
    }

    /** A money amount with two decimals, rounded down: 12.345 gives "12.34". */
    public static String formatString4(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** Thousands grouped: 12345 gives "12,345". */
    public static String formatNumber(long value) {
        return new DecimalFormat("#,###").format(value);
    }

    public static String formatNumber(int value) {
        return formatNumber((long) value);
    }

    /** value/total as a percentage with the given number of decimals, e.g. "45%"; "0%" when total is 0. */
    public static String getPercent(int value, int total, int decimals) {
        if (total == 0) {
            return "0%";
        }
        BigDecimal percent = BigDecimal.valueOf(value * 100L).divide(BigDecimal.valueOf(total), Math.max(decimals, 0), RoundingMode.HALF_UP);
        return percent.toPlainString() + "%";
    }

    public static String stringFromInputStream(InputStream in) {
        if (in == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        } catch (IOException e) {
            LogUtils.e("StringUtils2", e.getMessage());
        }
        return sb.toString();
    }
}
