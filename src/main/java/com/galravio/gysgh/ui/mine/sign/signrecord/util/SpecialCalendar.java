/*
 * Three stateless helpers: CalendarAdapter calls isLeapYear, passes its answer to getDaysOfMonth,
 * and uses getWeekdayOfMonth to place day 1.
 */
package com.galravio.gysgh.ui.mine.sign.signrecord.util;

import java.util.Calendar;

/**
 * Month arithmetic for the sign-in calendar.
 */
public class SpecialCalendar {

    public boolean isLeapYear(int year) {
        // Divisible by 4 but not by 100, or divisible by 400: year 100 is common and year 400 is
        // leap.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /** Days in the month (1 to 12) of a leap or common year. */
    public int getDaysOfMonth(boolean isLeapyear, int month) {
        switch (month) {
            case 2:
                return isLeapyear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** The weekday of the month's first day: Monday 1 ... Sunday 7. */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // clear() drops the current time, so only the date set here counts.
        cal.clear();
        cal.set(year, month - 1, 1);
        // Calendar counts Sunday 1 to Saturday 7; subtracting one and mapping Sunday to 7 gives
        // Monday 1 to Sunday 7.
        int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }
}
