/*
 * Stand-in for React Native's ReactActivityDelegate (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;

/**
 * Starts the instance for an activity and shows the component there. With no JS to run, the
 * content is a plain text naming the component and the page from the launch options.
 */
public class ReactActivityDelegate {

    /** Tag of the root view, as the UI manager resolves it. */
    public static final int ROOT_VIEW_TAG = 1;

    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    /** Launch options handed to the component; none by default. */
    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    protected void onCreate(Bundle savedInstanceState) {
        if (mainComponentName != null) loadApp(mainComponentName);
    }

    protected void loadApp(String appKey) {
        ReactInstanceManager manager = getReactInstanceManager();
        manager.createReactContextInBackground();
        TextView rootView = new TextView(activity);
        rootView.setTextIsSelectable(true);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        rootView.setPadding(pad, pad, pad, pad);
        rootView.setText(describe(appKey, getLaunchOptions()));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(rootView);
        activity.setContentView(scroll);
        ReactContext context = manager.getCurrentReactContext();
        context.getNativeModule(UIManagerModule.class).getUIImplementation()
                .addRootView(ROOT_VIEW_TAG, rootView);
    }

    /** "Component: X", then the page name and its params when the options carry a page. */
    private static String describe(String appKey, Bundle options) {
        StringBuilder sb = new StringBuilder("Component: ").append(appKey);
        Bundle page = options == null ? null : options.getBundle("page");
        if (page != null) {
            sb.append("\nPage: ").append(page.getString("name"));
            Bundle params = page.getBundle("params");
            if (params != null) {
                for (String key : params.keySet()) {
                    sb.append("\n").append(key).append(": ").append(params.get(key));
                }
            }
        }
        return sb.toString();
    }

    protected void onResume() {
        getReactInstanceManager().onHostResume(activity);
    }

    protected void onPause() {
        getReactInstanceManager().onHostPause(activity);
    }

    protected void onDestroy() {
        getReactInstanceManager().onHostDestroy(activity);
    }
}
