/*
 * Stand-in for React Native's ReadableArray (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.bridge;

/** An array handed over from JS. */
public interface ReadableArray {

    int size();

    String getString(int index);
}
