/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), which no registry here serves. A
 * plain picker written from the app's calls: a dialog with Android's own pickers that calls the
 * select listener with the choice.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen positions (levels 2 and 3 are 0 for a one-level picker). */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
