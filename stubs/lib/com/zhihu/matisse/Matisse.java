/*
 * Stand-in for Matisse's Matisse (com.zhihu.matisse), which no registry here serves. Written from
 * the app's calls: the app configures a selection here and then opens its own ImageChooseActivity,
 * so this keeps the configuration (SelectionSpec) and starts nothing itself.
 */
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

/** Entry point of an image selection from an activity. */
public final class Matisse {

    private Matisse() {
    }

    public static Matisse from(Activity activity) {
        return new Matisse();
    }

    /** Starts configuring a selection of the given types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mimeTypes, mediaTypeExclusive);
    }
}
