/*
 * Turns raw backend values into display text. nullToString is the base that isNullStr and
 * getVersion build on. The Judge methods map fixed codes to Chinese labels and give "" for unknown
 * codes, so the view shows nothing.
 */
package com.galravio.gysgh.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small helpers the screens use to show backend values.
 */
public class CommonUtil {

    /**
     * The value as text; null (or the text "null" that a concatenated null gives) becomes "".
     */
    public static String nullToString(Object obj) {
        if (obj == null) {
            return "";
        }
        // Any object goes through toString, so the number 5 gives "5". Only the exact text "null"
        // is blanked, not "NULL" or " null ".
        String s = obj.toString();
        return "null".equals(s) ? "" : s;
    }

    /**
     * True when the text is null, blank or "null".
     */
    public static boolean isNullStr(String str) {
        // The trim comes after the null mapping, so "  " gives true. " null " gives false: it is
        // not exactly "null", and after trimming it is four letters long.
        return nullToString(str).trim().length() == 0;
    }

    /**
     * True when the object is null.
     */
    public static boolean isNullEntity(Object obj) {
        return obj == null;
    }

    /**
     * Sex code to label: "1" man, "0" woman, anything else "".
     */
    public static String JudgeSex(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("0".equals(sex)) {
            return "女";
        }
        return "";
    }

    /**
     * Review status to label: "0" not reviewed, "1" passed, "2" rejected, anything else "".
     */
    public static String JudgeSh(String status) {
        if ("0".equals(status)) {
            return "未审核";
        } else if ("1".equals(status)) {
            return "已通过";
        } else if ("2".equals(status)) {
            return "已拒绝";
        }
        return "";
    }

    /**
     * The app's version name, "" when the package manager doesn't know it.
     */
    public static String getVersion(Context context) {
        try {
            // nullToString also covers a package without a version name, which would otherwise
            // return null here.
            return nullToString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
