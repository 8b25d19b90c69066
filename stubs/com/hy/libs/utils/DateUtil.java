/*
 * Stand-in for the com.hy.libs helper library's DateUtil (no registry serves that library).
 * Written from the app's callers: only StrToDate.
 */
package com.hy.libs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    /** Reads a "yyyy-MM-dd HH:mm:ss" time; null when the text is not one. */
    public static Date StrToDate(String str) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }
}
