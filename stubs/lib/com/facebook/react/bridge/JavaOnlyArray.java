/*
 * Stand-in for React Native's JavaOnlyArray (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** An array kept in Java: the values pushed are the values read. */
public class JavaOnlyArray implements WritableArray {

    private final List<Object> values = new ArrayList<>();

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public String getString(int index) {
        return (String) values.get(index);
    }

    @Override
    public void pushMap(ReadableMap value) {
        values.add(value);
    }

    /** The values, with nested maps and arrays turned into Java maps and lists. */
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>();
        for (Object v : values) out.add(Arguments.toJava(v));
        return out;
    }

    List<Object> entries() {
        return values;
    }

    @Override
    public String toString() {
        return toArrayList().toString();
    }
}
