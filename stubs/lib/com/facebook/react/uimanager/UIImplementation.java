/*
 * Stand-in for React Native's UIImplementation (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.uimanager;

import android.view.View;

/** The UI manager's work: it owns the operation queue (read by reflection). */
public class UIImplementation {

    private final UIViewOperationQueue mOperationsQueue;

    public UIImplementation() {
        mOperationsQueue = new UIViewOperationQueue(new NativeViewHierarchyManager());
    }

    /** Registers a root view under its tag. */
    public void addRootView(int tag, View view) {
        mOperationsQueue.enqueueAddRootView(tag, view);
    }
}
