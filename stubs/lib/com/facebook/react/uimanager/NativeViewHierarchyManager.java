/*
 * Stand-in for React Native's NativeViewHierarchyManager (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.view.View;

/** The native views by their React tag. */
public class NativeViewHierarchyManager {

    private final SparseArray<View> tagsToViews = new SparseArray<>();

    public synchronized void addRootView(int tag, View view) {
        tagsToViews.put(tag, view);
    }

    /** The view with the tag; throws IllegalViewOperationException when there is none. */
    public synchronized View resolveView(int tag) {
        View view = tagsToViews.get(tag);
        if (view == null) {
            throw new IllegalViewOperationException("Trying to resolve view with tag " + tag + " which doesn't exist");
        }
        return view;
    }
}
