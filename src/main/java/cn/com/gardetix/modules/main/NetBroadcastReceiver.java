/*
 * On a connectivity-change broadcast, shows or hides the no-network view in the application's
 * current activity, depending on whether the device is now connected.
 */
package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import cn.com.gardetix.MainApplication;
import cn.com.gardetix.R;
import cn.com.gardetix.utils.Utils;

public class NetBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 如果相等的话就说明网络状态发生了变化
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			Activity currentActivity = MainApplication.getApplication().getCurrentActivity();
			// Returns quietly when there is no current activity or its layout lacks a
			// cvs_no_net_work view.
			if (currentActivity == null) {
				return;
			}
			View viewById = currentActivity.findViewById(R.id.cvs_no_net_work);
			if (viewById == null) {
				return;
			}
			if (Utils.isNetworkConnected(context)) {
				viewById.setVisibility(View.GONE);
			} else {
				viewById.setVisibility(View.VISIBLE);
			}

		}
	}
}
