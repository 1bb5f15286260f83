/*
 * Stand-in for React Native's ReactInstanceManager (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the React context: registers the UI manager and every package's native modules, and
 * tells the context which activity is in front. No JS runs.
 */
public class ReactInstanceManager {

    private final Application application;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentContext;

    public ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = packages == null ? new ArrayList<ReactPackage>() : packages;
    }

    /** Creates the context once (here synchronously) and registers the modules. */
    public void createReactContextInBackground() {
        if (currentContext != null) return;
        ReactApplicationContext context = new ReactApplicationContext(application);
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new UIManagerModule(context));
        for (ReactPackage p : packages) {
            List<NativeModule> created = p.createNativeModules(context);
            if (created != null) modules.addAll(created);
            p.createViewManagers(context);
        }
        context.initializeWithInstance(modules);
        currentContext = context;
    }

    /** The context, or null before createReactContextInBackground. */
    public ReactContext getCurrentReactContext() {
        return currentContext;
    }

    public void onHostResume(Activity activity) {
        if (currentContext != null) currentContext.onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        if (currentContext != null) currentContext.onHostPause(activity);
    }

    public void onHostDestroy(Activity activity) {
        if (currentContext != null) currentContext.onHostDestroy(activity);
    }
}
