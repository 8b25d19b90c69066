/*
 * Stand-in for the time selector library (org.feezu.liuli.timeselector.TimeSelector), which no
 * registry serves. Written from the app's callers: the constructor and show(TextView, String,
 * Activity) they use. The picking is done with Android's DatePickerDialog and TimePickerDialog.
 */
package org.feezu.liuli.timeselector;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a date and then a time of day between a first and a last moment, both given as
 * "yyyy-MM-dd HH:mm", and writes the choice in that same form into the caller's text view (and
 * hands it to the handler, when there is one).
 */
public class TimeSelector {

    /** Gets the chosen time as "yyyy-MM-dd HH:mm". */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    private final Date start;
    private final Date end;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Opens the date picker over the activity, then the time picker; the result goes into
     * {@code target}. The picking starts from the time the view already holds, else from now.
     *
     * @param tag which of the caller's fields is being filled; the result goes to {@code target}
     */
    public void show(final TextView target, String tag, Activity activity) {
        final Calendar chosen = Calendar.getInstance();
        Date shown = parse(target.getText() == null ? null : target.getText().toString());
        if (shown != null) {
            chosen.setTime(shown);
        }
        clamp(chosen);
        final Activity owner = activity;
        DatePickerDialog dateDialog = new DatePickerDialog(owner, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                chosen.set(year, month, dayOfMonth);
                new TimePickerDialog(owner, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        chosen.set(Calendar.MINUTE, minute);
                        chosen.set(Calendar.SECOND, 0);
                        chosen.set(Calendar.MILLISECOND, 0);
                        clamp(chosen);
                        String time = new SimpleDateFormat(FORMAT, Locale.US).format(chosen.getTime());
                        target.setText(time);
                        if (handler != null) {
                            handler.handle(time);
                        }
                    }
                }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            dateDialog.getDatePicker().setMinDate(start.getTime());
        }
        if (end != null) {
            dateDialog.getDatePicker().setMaxDate(end.getTime());
        }
        dateDialog.show();
    }

    /** Keeps the time within the first and last moment. */
    private void clamp(Calendar time) {
        if (start != null && time.getTime().before(start)) {
            time.setTime(start);
        } else if (end != null && time.getTime().after(end)) {
            time.setTime(end);
        }
    }
}
