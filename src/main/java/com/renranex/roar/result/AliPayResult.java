/*
 * Parses the raw pay result once, in the constructor, into three fields that the getters expose. A
 * field stays null when the input is empty or when no part starts with its key.
 */
package com.renranex.roar.result;

import android.text.TextUtils;

/**
 * The result string the pay SDK hands back, split into its parts:
 * {@code resultStatus={9000};memo={...};result={...}}.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Testing "resultStatus" first matters, because it also starts with "result". A value that
        // holds ";" gets cut at that point.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * For part "memo={ok}", start becomes 6 and end is 8, giving "ok". Without a closing brace,
     * the rest of the part is returned.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        int end = part.lastIndexOf("}");
        start += prefix.length();
        return end >= start ? part.substring(start, end) : part.substring(start);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Any unset field prints as "null" inside its braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
