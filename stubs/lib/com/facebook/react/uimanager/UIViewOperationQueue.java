/*
 * Stand-in for React Native's UIViewOperationQueue (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.uimanager;

/** The queue of view operations; it owns the native view hierarchy (read by reflection). */
public class UIViewOperationQueue {

    private final NativeViewHierarchyManager mNativeViewHierarchyManager;

    public UIViewOperationQueue(NativeViewHierarchyManager nativeViewHierarchyManager) {
        mNativeViewHierarchyManager = nativeViewHierarchyManager;
    }

    void enqueueAddRootView(int tag, android.view.View view) {
        mNativeViewHierarchyManager.addRootView(tag, view);
    }
}
