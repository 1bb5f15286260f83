/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry here serves. A
 * plain picker written from the app's calls: a dialog with Android's own pickers that calls the
 * select listener with the choice.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A date (and, when the type asks for it, time) picker kept within the range; submit reports
 * the chosen moment.
 */
public class TimePickerView extends BasePickerView {

    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
    }

    @Override
    protected View createContent() {
        PickerOptions o = mPickerOptions;
        Calendar date = o.date != null ? o.date : Calendar.getInstance();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        if (o.type[0] || o.type[1] || o.type[2]) {
            datePicker = new DatePicker(context);
            if (o.startDate != null) datePicker.setMinDate(o.startDate.getTimeInMillis());
            if (o.endDate != null) datePicker.setMaxDate(o.endDate.getTimeInMillis());
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            box.addView(datePicker);
        }
        if (o.type[3] || o.type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            box.addView(timePicker);
        }
        return box;
    }

    /** The moment currently chosen. */
    public Calendar getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        Calendar base = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        c.set(base.get(Calendar.YEAR), base.get(Calendar.MONTH), base.get(Calendar.DAY_OF_MONTH));
        if (datePicker != null) c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return c;
    }

    @Override
    protected void onSubmit(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate().getTime(), submit);
        }
    }
}
