package cn.com.gardetix;

import android.provider.Settings;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * The device's part before the app starts, under Robolectric: the user agent and the device id
 * that Android provides and data/ApiClient sends, and the replacement server with the setting
 * {@code gardetix.host} pointing the app at it. Everything else is the app's own MainApplication.
 */
public class HostApplication extends MainApplication {
    @Override
    public void onCreate() {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f1d2c3b4a596877");
        // Each Robolectric sandbox (e.g. one per graphics mode) has its own server: point the app at this one.
        System.setProperty("gardetix.host", StubServer.start());
        AppRunner.trackBackgroundWork();
        // A fresh process has no main screen and a new event bus; these statics outlive a test in this JVM.
        cn.com.gardetix.modules.main.MainActivity.instance = null;
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
