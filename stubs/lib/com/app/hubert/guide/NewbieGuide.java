/*
 * Stand-in for NewbieGuide's NewbieGuide (com.app.hubert.guide), which no registry here serves. A plain
 * stand-in written from the app's calls: it lays each page over the activity in turn.
 */
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Entry point: a guide shown over an activity (or a fragment's activity). */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
