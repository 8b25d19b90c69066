/*
 * Builds one month's grid for a GridView. The constructor fixes the month shown, its first cell
 * and the cell count once, and getView then turns each position into a day with dayAt. A day is
 * marked when its zero-padded date is in signedDates. It is highlighted when it matches the
 * selection held in the static Constants, or when it is today and nothing is selected.
 * getStartPositon and getEndPosition count 7 cells further on than getView's positions do.
 */
package com.galravio.gysgh.ui.mine.sign.signrecord.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galravio.gysgh.ui.mine.sign.signrecord.util.Constants;
import com.galravio.gysgh.ui.mine.sign.signrecord.util.SpecialCalendar;

import java.util.List;
import java.util.Locale;

/**
 * The month grid of the sign-in record: weeks from Sunday, blank cells before the first day,
 * the days the member signed in marked. The month shown is the current one moved by jumpMonth
 * months and jumpYear years.
 */
public class CalendarAdapter extends BaseAdapter {

    private final Context context;
    private final int showYear;
    private final int showMonth;
    private final int todayYear;
    private final int todayMonth;
    private final int todayDay;
    /** Cell index of the month's first day and the number of days. */
    private final int firstCell;
    private final int daysOfMonth;
    private final int cellCount;
    /** The days signed in on, as the server lists them ("yyyy-MM-dd"). */
    private final List<String> signedDates;

    public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int year_c,
                           int month_c, int day_c, List<String> signedDates) {
        this.context = context;
        // Counts whole months so that crossing a year end carries over. With month_c 12 and
        // jumpMonth 1, months is (year_c + 1) * 12, which gives month 1 of the next year. With
        // month_c 1 and jumpMonth -1, the result is month 12 of the previous year.
        int months = (year_c + jumpYear) * 12 + (month_c - 1) + jumpMonth;
        showYear = months / 12;
        showMonth = months % 12 + 1;
        todayYear = year_c;
        todayMonth = month_c;
        todayDay = day_c;
        this.signedDates = signedDates;
        SpecialCalendar sc = new SpecialCalendar();
        daysOfMonth = sc.getDaysOfMonth(sc.isLeapYear(showYear), showMonth);
        int weekday = sc.getWeekdayOfMonth(showYear, showMonth);
        // Sunday (7) becomes column 0 and Monday (1) column 1, so each week starts on Sunday.
        firstCell = weekday == 7 ? 0 : weekday;
        // Five rows when they suffice, else six: firstCell 5 with 31 days needs 36 cells, so 42;
        // firstCell 0 with 28 days fills exactly 35.
        cellCount = firstCell + daysOfMonth <= 35 ? 35 : 42;
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }

    /**
     * Position of the month's first day, counted with the week-name row of 7 cells in front of
     * the grid (the screen takes those 7 off again).
     */
    public int getStartPositon() {
        return firstCell + 7;
    }

    /** Position of the month's last day, counted as {@link #getStartPositon()} counts. */
    public int getEndPosition() {
        return firstCell + daysOfMonth - 1 + 7;
    }

    /** The cell's day and whether it was signed in on: "day.1" or "day.0". */
    public String getDateByClickItem(int position) {
        int day = dayAt(position);
        return day + "." + (isSigned(day) ? "1" : "0");
    }

    private int dayAt(int position) {
        // Positions here start at the grid's first cell: with firstCell 3, position 0 is day -2, a
        // blank cell, and position 3 is day 1.
        return position - firstCell + 1;
    }

    private boolean isSigned(int day) {
        // The padding must match the server's format exactly, because the whole string is
        // compared.
        String date = String.format(Locale.US, "%04d-%02d-%02d", showYear, showMonth, day);
        // A null list means no day is marked.
        return signedDates != null && signedDates.contains(date);
    }

    @Override
    public int getCount() {
        return cellCount;
    }

    @Override
    public Object getItem(int position) {
        return dayAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        int day = dayAt(position);
        // Blank cells before and after the month are disabled, so they can't be picked.
        return day >= 1 && day <= daysOfMonth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell may still carry a signed colour or bold text, so every property is set
        // again below.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
        cell.setBackgroundColor(Color.TRANSPARENT);
        cell.setTextColor(Color.BLACK);
        int day = dayAt(position);
        if (day < 1 || day > daysOfMonth) {
            cell.setText("");
            return cell;
        }
        boolean signed = isSigned(day);
        cell.setText(signed ? day + "\n已签" : String.valueOf(day));
        if (signed) {
            cell.setTextColor(Color.WHITE);
            cell.setBackgroundColor(Color.parseColor("#E53935"));
        }
        // && binds tighter than ||, so today is highlighted only when no day is selected, that is,
        // when Constants.zDay is empty.
        boolean selected = getShowYear().equals(Constants.zYear) && getShowMonth().equals(Constants.zMonth)
                && String.valueOf(day).equals(Constants.zDay);
        boolean today = showYear == todayYear && showMonth == todayMonth && day == todayDay;
        if (selected || Constants.zDay.isEmpty() && today) {
            // The signed colour stays; a selected signed day is only made bold.
            if (!signed) {
                cell.setBackgroundColor(Color.parseColor("#FFE0B2"));
            }
            cell.setTypeface(null, android.graphics.Typeface.BOLD);
        } else {
            cell.setTypeface(null, android.graphics.Typeface.NORMAL);
        }
        return cell;
    }
}
