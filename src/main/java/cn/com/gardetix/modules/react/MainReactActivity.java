/*
 * Hosts a React Native screen and gives it launch options built from the launching intent and the
 * file cache. The options hold a base URL, a headers node with the device's Android ID and a
 * stored authorization string, and an optional page node with a name and an id. The same map is
 * rebuilt and sent to JavaScript as an "UpdateProperties" device event whenever an RnAtUpdateModel
 * is posted on the default EventBus. The activity registers with the bus in onCreate and
 * unregisters in onDestroy only if it is still registered.
 */
package cn.com.gardetix.modules.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import cn.com.gardetix.MainApplication;
import cn.com.gardetix.data.model.entities.RnAtUpdateModel;
import cn.com.gardetix.data.model.login.LoginResponse;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.ViewUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.IOException;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * react MainActivity
 * 添加了传递页面和参数的能力
 */
public class MainReactActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. The posted model's contents are not read; the map is rebuilt from
     * the intent and the cache. Any exception, for example from a null current React context, is
     * printed and swallowed, so the event is simply lost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataToken(RnAtUpdateModel model) {
        try {
            getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("UpdateProperties", getWritableMap());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // Swaps in the delegate below so the first render receives the map from getWritableMap as
        // its launch options.
        return new MainReactActivityDelegate(this, getMainComponentName());
    }

    class MainReactActivityDelegate extends ReactActivityDelegate {

        private Activity activity;

        public MainReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
            super(activity, mainComponentName);
            this.activity = activity;
        }

        @Nullable
        @Override
        protected Bundle getLaunchOptions() {
            // Making the status bar transparent is a side effect of building launch options, so it
            // happens before the React root is shown.
            ViewUtils.setStatusBarTransparent(activity);
            return Arguments.toBundle(getWritableMap());
        }
    }

    private WritableMap getWritableMap() {
        Intent intent = getIntent();
        String page = intent.getStringExtra(ReactConstants.PAGE);
        String id = intent.getStringExtra(ReactConstants.ID);
        //根节点
        WritableMap map = Arguments.createMap();
        // The host comes from the system property gardetix.host, falling back to the built-in
        // default, and "app/" is appended, so a host ending in "/" yields ".../app/".
        map.putString("cvsURL", System.getProperty("gardetix.host", "https://api.provider.example/") + "app/");
        // Stays empty if neither cache key exists, the cached login is null, or reading throws;
        // the Authorization header is still sent, just empty.
        String authorization = "";
        try {
            String loginKey = Constants.FileCacheKeys.LOGIN_RESPONSE;
            String tokenKey = Constants.FileCacheKeys.VISITOR_TOKEN;
            // A cached login response wins over the visitor token. The visitor token is read only
            // when no login key exists, so a login entry that reads back as null does not fall
            // back to it.
            if (Reservoir.contains(loginKey)) {
                LoginResponse login = Reservoir.get(loginKey, LoginResponse.class);
                if (login != null) {
                    // For example, token type "Bearer" and access token "abc" give "Bearer abc".
                    authorization = login.getToken_type() + " " + login.getAccess_token();
                }
            } else if (Reservoir.contains(tokenKey)) {
                authorization = Reservoir.get(tokenKey, String.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        WritableMap headers = Arguments.createMap();
        headers.putString("Uuid", getDeviceId_2());
        headers.putString("Authorization", authorization);
        map.putMap("headers", headers);
        // The page node is added only when the intent carries a page extra; the id is put as it
        // is, even if null.
        if (page != null) {
            WritableMap writablePage = Arguments.createMap();
            writablePage.putString("name", page);
            WritableMap params = Arguments.createMap();
            params.putString("id", id);
            writablePage.putMap("params", params);
            map.putMap("page", writablePage);
        }
        return map;
    }

    /**
     * 获取设备唯一标识
     */
    private String getDeviceId_2() {
        // Reads the Android ID through the application context rather than this activity.
        return Settings.Secure.getString(
                MainApplication.getApplication().getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
    }

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Nullable
    @Override
    protected String getMainComponentName() {
        return "CvsApp2";
    }
}
