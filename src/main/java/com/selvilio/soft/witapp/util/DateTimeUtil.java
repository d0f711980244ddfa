/*
 * Formats epoch milliseconds with a pattern in the default locale and time zone, making a new
 * formatter on each call.
 */
package com.selvilio.soft.witapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
