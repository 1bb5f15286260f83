/*
 * Reads the Umeng app key, channel and message secret from the manifest meta-data and hands them
 * to the SDK in two steps. preInit is the pre-consent step; init configures push and registers the
 * device. init also installs a click handler so each tapped notification's extras go to
 * MessageHelper. Both steps return early without an app key, and both catch any Throwable from the
 * SDK and only log it, so a missing or failing SDK never stops the app.
 */
package cn.com.gardetix.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.gardetix.message.MessageHelper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * Umeng analytics and push. Push registers only after the user agreed to the privacy policy. The app
 * key and message secret come from the manifest meta-data UMENG_APPKEY and UMENG_MESSAGE_SECRET;
 * without them push stays off. A tapped notification's extras go to MessageHelper.
 */
public class PushHelper {
    private static final String TAG = "PushHelper";

    /**
     * Before consent: lets the analytics SDK (MobclickAgent) start without collecting; nothing
     * without an app key.
     */
    public static void preInit(Context context) {
        String appKey = metaData(context, "UMENG_APPKEY");
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        try {
            // When UMENG_CHANNEL is absent, metaData returns null and null is passed as the
            // channel.
            UMConfigure.preInit(context, appKey, metaData(context, "UMENG_CHANNEL"));
        } catch (Throwable t) {
            Log.w(TAG, "analytics SDK unavailable", t);
        }
    }

    public static void init(Context context) {
        // The application context is used so that no Activity passed in is kept by the PushAgent
        // instance.
        final Context appContext = context.getApplicationContext();
        String appKey = metaData(appContext, "UMENG_APPKEY");
        // Only the app key is checked; a missing secret is passed on as null.
        String secret = metaData(appContext, "UMENG_MESSAGE_SECRET");
        if (TextUtils.isEmpty(appKey)) {
            Log.i(TAG, "No UMENG_APPKEY: push is not registered");
            return;
        }
        try {
            UMConfigure.init(appContext, appKey, metaData(appContext, "UMENG_CHANNEL"),
                    UMConfigure.DEVICE_TYPE_PHONE, secret);
            PushAgent pushAgent = PushAgent.getInstance(appContext);
            pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
                @Override
                public void dealWithCustomAction(Context context, UMessage message) {
                    // A custom action does not launch the app here; only the extras are handled.
                    MessageHelper.handleMessageExtra(context, message.extra);
                }

                @Override
                public void launchApp(Context context, UMessage message) {
                    // super.launchApp opens the app before the extras are handled.
                    super.launchApp(context, message);
                    MessageHelper.handleMessageExtra(context, message.extra);
                }
            });
            pushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    // The device token is neither stored nor logged.
                    Log.i(TAG, "push registered");
                }

                @Override
                public void onFailure(String code, String message) {
                    Log.w(TAG, "push registration failed: " + code + " " + message);
                }
            });
        } catch (Throwable t) {
            // 推送SDK在此环境中无法加载时不影响应用
            Log.w(TAG, "push SDK unavailable", t);
        }
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            // Bundle.get returns any type, and numeric manifest values are parsed as numbers;
            // String.valueOf turns, for example, an Integer 12345 into "12345".
            Object value = bundle == null ? null : bundle.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // This is the app's own package, so it is always installed; null is also returned when
            // there is no meta-data or the key is absent.
            return null;
        }
    }
}
