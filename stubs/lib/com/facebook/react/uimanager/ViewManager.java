/*
 * Stand-in for React Native's ViewManager (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.uimanager;

/** Makes the native views of one JS component type (named in ReactPackage's signature). */
public abstract class ViewManager {

    public abstract String getName();
}
