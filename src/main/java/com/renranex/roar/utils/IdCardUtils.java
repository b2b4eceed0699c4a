/*
 * isRealIDCard trims and upper-cases the input. A 15-character number needs only digits and a
 * valid date, with 19 put before its six date digits. An 18-character number must pass the format,
 * the birth date in characters 6 to 13, and the weighted checksum. isDate parses strictly and
 * rejects dates after now.
 */
package com.renranex.roar.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident identity card number: 18 characters (17 digits and a check character, the
 * ISO 7064 MOD 11-2 check) or the old 15-digit form, with a real birth date in it.
 */
public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isRealIDCard(String id) {
        if (id == null) {
            return false;
        }
        String number = id.trim().toUpperCase(Locale.US);
        if (number.length() == 15) {
            return number.matches("\\d{15}") && isDate("19" + number.substring(6, 12));
        }
        if (number.length() != 18 || !number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!isDate(number.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 picks from
        // CHECK. For example, a remainder of 2 requires 'X'.
        return CHECK[sum % 11] == number.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects a date such as 19990230 rather than rolling it into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
