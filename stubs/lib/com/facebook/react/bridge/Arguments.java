/*
 * Stand-in for React Native's Arguments (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.Map;

/** Makes maps and arrays for JS, and turns a map into a Bundle. */
public class Arguments {

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    /** A Bundle with the map's values; nested maps become Bundles. Null gives null. */
    public static Bundle toBundle(ReadableMap readableMap) {
        if (readableMap == null) return null;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : ((JavaOnlyMap) readableMap).entries().entrySet()) {
            Object v = e.getValue();
            String key = e.getKey();
            if (v == null) bundle.putString(key, null);
            else if (v instanceof String) bundle.putString(key, (String) v);
            else if (v instanceof Integer) bundle.putInt(key, (Integer) v);
            else if (v instanceof Double) bundle.putDouble(key, (Double) v);
            else if (v instanceof ReadableMap) bundle.putBundle(key, toBundle((ReadableMap) v));
        }
        return bundle;
    }

    static Object toJava(Object v) {
        if (v instanceof JavaOnlyMap) return ((JavaOnlyMap) v).toHashMap();
        if (v instanceof JavaOnlyArray) return ((JavaOnlyArray) v).toArrayList();
        return v;
    }
}
