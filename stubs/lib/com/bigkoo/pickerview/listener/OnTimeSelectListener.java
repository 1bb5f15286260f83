/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview), which no registry here serves. A
 * plain picker written from the app's calls: a dialog with Android's own pickers that calls the
 * select listener with the choice.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen date. */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
