/*
 * Stand-in for React Native's ReactApplicationContext (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.bridge;

import android.content.Context;

/** The React context built on the application context. */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
