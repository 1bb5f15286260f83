/*
 * Stand-in for React Native's ReactScrollView (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.views.scroll;

import android.content.Context;
import android.widget.ScrollView;

/** The native view behind a JS ScrollView. */
public class ReactScrollView extends ScrollView {

    public ReactScrollView(Context context) {
        super(context);
    }
}
