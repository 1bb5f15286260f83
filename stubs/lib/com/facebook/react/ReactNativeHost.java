/*
 * Stand-in for React Native's ReactNativeHost (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react;

import android.app.Application;

import java.util.List;

/** Holds the application's one instance manager, built from the packages the subclass lists. */
public abstract class ReactNativeHost {

    private final Application application;
    private ReactInstanceManager instanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    /** The instance manager, created on first use. */
    public ReactInstanceManager getReactInstanceManager() {
        if (instanceManager == null) {
            instanceManager = new ReactInstanceManager(application, getPackages());
        }
        return instanceManager;
    }

    protected final Application getApplication() {
        return application;
    }

    /** The packages whose native modules the instance registers. */
    protected abstract List<ReactPackage> getPackages();
}
