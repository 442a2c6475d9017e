/*
 * Opens the platform date picker on a given day and reports the chosen day to a listener, as a
 * Date and as yyyy-MM-dd text, together with the picker view. The listener may be set or replaced
 * any time before the user confirms, since it is read only then.
 */
package com.xp.b2b2c.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择：a date picker dialog that hands the picked day to the listener, also as yyyy-MM-dd text.
 */
public class TimePickerUtil {

    public interface TimePickerSelectListener {
        void onTimeSelect(Date date, String strDate, View v);
    }

    private final Context context;
    private TimePickerSelectListener listener;

    public TimePickerUtil(Context context) {
        this.context = context;
    }

    public void setTimePickerSelectListener(TimePickerSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Opens on the given day.
     */
    public void showTimePicker(Date date) {
        Calendar c = Calendar.getInstance();
        // The dialog starts on this day; date must not be null.
        c.setTime(date);
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                // Calendar.set leaves the current time of day in place, so the Date carries the
                // moment of picking on that day, not midnight; month is 0-based, as the picker
                // delivers it.
                picked.set(year, month, day);
                // Without a listener the pick is silently dropped.
                if (listener != null) {
                    listener.onTimeSelect(picked.getTime(),
                            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(picked.getTime()), view);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
