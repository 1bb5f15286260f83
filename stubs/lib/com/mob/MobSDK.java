/*
 * Stand-in for the Mob SDK's MobSDK (com.mob), which no registry here serves. Mob's share service
 * is not rebuilt: this plain stand-in takes the user's answer to the privacy policy, the one call
 * the app makes.
 */
package com.mob;

/** Takes the user's answer to the share SDK's privacy policy. */
public class MobSDK {

    /** Takes the answer; nothing here reads it, and the callback (the app passes none) is not called. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
