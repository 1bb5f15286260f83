/*
 * Stand-in for the Meizu push channel's MeizuPushReceiver (org.android.agoo.mezu, part of Umeng
 * push's vendor channels), which no registry here serves. Vendor push is not rebuilt: the app's
 * receiver only extends it, so this plain stand-in receives the broadcasts and logs them.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives Meizu push broadcasts; with no push service behind it, it only logs them. */
public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "push broadcast " + (intent == null ? null : intent.getAction()));
    }
}
