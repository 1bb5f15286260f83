/*
 * Stand-in for the Geetest GT3 "Bind" SDK's GT3GeetestBindListener (com.geetest.sdk.Bind), which no registry here serves
 * (the served sensebot has another API). A captcha is a sign-in service and is not rebuilt: this
 * plain stand-in asks for a confirmation and reports a result in the form the app reads.
 */
package com.geetest.sdk.Bind;

/** Told the outcome of the check. */
public interface GT3GeetestBindListener {

    /** True when the app checks the result with its own server (api2) itself. */
    boolean gt3SetIsCustom();

    /**
     * The check's outcome; on success the response is a JSON object with geetest_challenge,
     * geetest_validate and geetest_seccode.
     */
    void gt3GetDialogResult(boolean result, String response);
}
