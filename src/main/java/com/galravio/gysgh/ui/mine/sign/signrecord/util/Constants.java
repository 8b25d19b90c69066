/*
 * The values are static and mutable, so every screen and adapter instance shares them, and they
 * last until they are changed or the process ends.
 */
package com.galravio.gysgh.ui.mine.sign.signrecord.util;

/**
 * State of the sign-in calendar shared by its screen and adapter: the day picked (year, month
 * and day as shown, "" when none) and the share of the header height one row of the month grid
 * takes (0.25 with five rows, 0.2 with six).
 */
public class Constants {
    public static String zYear = "";
    public static String zMonth = "";
    public static String zDay = "";
    public static float scale = 0.2f;
}
