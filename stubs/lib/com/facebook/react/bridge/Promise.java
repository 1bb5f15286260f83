/*
 * Stand-in for React Native's Promise (com.facebook.react). React Native hosts the app's JS pages, which
 * are not in the project, and its runtime needs native libraries that cannot load on the JVM; this
 * plain stand-in keeps the members the app calls, written from those calls.
 */
package com.facebook.react.bridge;

/** The answer to a JS call: resolved with a value or rejected with an error. */
public interface Promise {

    void resolve(Object value);

    void reject(Throwable throwable);
}
