/*
 * Stand-in for the Mob SDK's MobSDK (com.mob), which no registry here serves. Mob's share service
 * is not rebuilt: this plain stand-in records the user's answer to the privacy policy, the one
 * call the app makes.
 */
package com.mob;

/** Records whether the user granted the share SDK's privacy policy. */
public class MobSDK {

    private static volatile Boolean policyGranted;

    /** Records the answer; the callback (the app passes none) is not called. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    /** The recorded answer, or null before one was given. */
    public static Boolean isPolicyGranted() {
        return policyGranted;
    }
}
