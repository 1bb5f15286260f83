/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry here serves. A
 * plain picker written from the app's calls: a dialog with Android's own pickers that calls the
 * select listener with the choice.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/** A one-level list of options in a wheel; submit reports the chosen position. */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items = new ArrayList<>();
    private int selected;
    private NumberPicker wheel;

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context, options);
    }

    /** The options, shown by their toString. */
    public void setPicker(List<T> options) {
        items = options == null ? new ArrayList<T>() : options;
    }

    /** The position selected when shown. */
    public void setSelectOptions(int option1) {
        selected = option1;
    }

    @Override
    protected View createContent() {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        }
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(mPickerOptions.textSizeContent * context.getResources().getDisplayMetrics().scaledDensity);
        }
        return wheel;
    }

    @Override
    protected void onSubmit(View submit) {
        selected = wheel.getValue();
        if (mPickerOptions.optionsSelectListener != null && !items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected, 0, 0, submit);
        }
    }
}
