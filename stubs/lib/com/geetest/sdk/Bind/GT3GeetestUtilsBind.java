/*
 * Stand-in for the Geetest GT3 "Bind" SDK's GT3GeetestUtilsBind (com.geetest.sdk.Bind), which no registry here serves
 * (the served sensebot has another API). A captcha is a sign-in service and is not rebuilt: this
 * plain stand-in asks for a confirmation and reports a result in the form the app reads.
 */
package com.geetest.sdk.Bind;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Runs one check: a plain dialog asks the user to confirm; on confirming, the challenge is taken
 * from the api1 (preprocess) answer when it gives one, else made locally, and the result goes to
 * the listener. Without an activity to show the dialog on, the result is reported at once.
 */
public class GT3GeetestUtilsBind {

    private static final String TAG = "GT3GeetestUtilsBind";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debug;
    private int timeout = 10000;
    private int webviewTimeout = 10000;
    private Dialog dialog;
    private volatile boolean cancelled;

    public GT3GeetestUtilsBind(Context context) {
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Timeout in ms of the api1 request. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWebviewTimeout(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }

    /** Starts a check; api2 is the app's own validate address (the app posts to it itself). */
    public void getGeetest(Context context, final String api1, String api2, String language,
                           final GT3GeetestBindListener listener) {
        cancelled = false;
        listener.gt3SetIsCustom();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            report(api1, listener);
            return;
        }
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setTitle("安全验证")
                .setMessage("请确认继续")
                .setCancelable(true)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        report(api1, listener);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.gt3GetDialogResult(false, "");
                    }
                })
                .create();
        dialog.show();
    }

    private void report(final String api1, final GT3GeetestBindListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String challenge = fetchChallenge(api1);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) return;
                        String validate = UUID.randomUUID().toString().replace("-", "");
                        JSONObject json = new JSONObject();
                        try {
                            json.put("geetest_challenge", challenge);
                            json.put("geetest_validate", validate);
                            json.put("geetest_seccode", validate);
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        listener.gt3GetDialogResult(true, json.toString());
                    }
                });
            }
        }, TAG).start();
    }

    /** The "challenge" of the api1 answer, or a local one when api1 gives none. */
    private String fetchChallenge(String api1) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(api1 + (api1.contains("?") ? "&" : "?")
                    + "t=" + System.currentTimeMillis()).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                String challenge = new JSONObject(out.toString("UTF-8")).optString("challenge", "");
                if (!challenge.isEmpty()) return challenge;
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            if (debug) Log.d(TAG, "api1 not answered: " + e);
        }
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The app's server accepted the result: close the dialog. */
    public void gt3TestFinish() {
        dismiss();
    }

    /** The app's server refused the result: close the dialog. */
    public void gt3TestClose() {
        dismiss();
    }

    /** Drops a pending check and closes the dialog. */
    public void cancelUtils() {
        cancelled = true;
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
