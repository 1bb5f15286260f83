/*
 * Sets up process-wide services once per launch in onCreate, then serves them to the rest of the
 * app through the static getApplication(). Order matters here: the Reservoir cache is opened
 * before the login check and the three loaders, because each of them reads or writes a Reservoir
 * key. Whether a LOGIN_RESPONSE entry is cached picks the branch. A logged-in user gets the
 * account overview and chain menu refreshed, and anyone else gets a visitor token. Each loader is
 * fire-and-forget: a good answer overwrites its cache key, while a failure is only logged and
 * leaves the earlier cached value in place.
 */
package cn.com.gardetix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.dictionary.DaoMaster;
import cn.com.gardetix.data.model.dictionary.DaoSession;
import cn.com.gardetix.data.model.home.TokenData;
import cn.com.gardetix.data.model.personal.AccountOverview;
import cn.com.gardetix.data.model.personal.ChainMenuData;
import cn.com.gardetix.data.model.personal.PersonMenuData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.main.NetBroadcastReceiver;
import cn.com.gardetix.modules.react.CvsReactPackage;
import cn.com.gardetix.utils.AppConfigHelper;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.PushHelper;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * The application: opens the caches (Reservoir, the greenDAO dictionary database), keeps track
 * of the activity in front, watches connectivity, holds the React Native host and keeps the
 * session data fresh (visitor token, account overview, chain menu). Push starts only once the
 * user has agreed to the privacy policy.
 */
public class MainApplication extends Application implements ReactApplication {
    private static final String TAG = "MainApplication";
    /**
     * File name of the dictionary database that getDaoSession opens.
     */
    private static final String DB_NAME = "gardetix-db";
    /**
     * 8 × 1024 × 1024 = 8,388,608, the size limit handed to Reservoir.init.
     */
    private static final long CACHE_SIZE = 8 * 1024 * 1024;

    /**
     * Assigned in onCreate, so getApplication returns null to anything that calls it earlier.
     */
    private static MainApplication application;

    /**
     * Created lazily and touched only inside the synchronized getDaoSession.
     */
    private DaoSession daoSession;
    /**
     * Starts as an empty reference so getCurrentActivity returns null, rather than throwing,
     * before any activity exists. Because it is weak, it does not keep a finished activity from
     * being collected.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Built with this application. getPackages supplies the core React Native package plus
     * CvsReactPackage.
     */
    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(new MainReactPackage(), new CvsReactPackage());
        }
    };

    public static MainApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the steps below, so any code they start that calls getApplication sees
        // this instance.
        application = this;
        // Must stay ahead of isLoggedIn, getToken and the loaders, which all use the Reservoir
        // cache.
        Reservoir.init(this, CACHE_SIZE);
        // Registered before any activity is created, so the first activity's onActivityCreated is
        // already caught.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        registerNetReceiver();

        // 用户同意隐私政策后才初始化推送（首次同意由 SplashActivity 调用）
        PushHelper.preInit(this);
        if (PrefsUtils.isAgreePrivacyPolicy()) {
            PushHelper.init(this);
        }

        AppConfigHelper.load();
        // Example: a cached LOGIN_RESPONSE entry refreshes the overview and menu. Without one,
        // getToken(false) fetches a visitor token only if none is cached yet.
        if (isLoggedIn()) {
            loadAccountOverview();
            loadPersonalMenu();
        } else {
            getToken(false);
        }
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /**
     * The dictionary database session, opened on first use.
     */
    public synchronized DaoSession getDaoSession() {
        // The method is synchronized, so two first callers on different threads cannot both pass
        // this check and open two helpers. The database open happens on the calling thread of the
        // first call, and later calls return the same session.
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * The activity last brought to front that is still alive, or null.
     */
    public Activity getCurrentActivity() {
        // Null when no activity has been created yet, when the tracked one was destroyed, or when
        // it has been garbage collected.
        return currentActivity.get();
    }

    /**
     * Fetches a visitor token (kept under VISITOR_TOKEN, which AuthInterceptor sends while nobody
     * is logged in). Without force, a token already held is kept.
     */
    public void getToken(boolean force) {
        try {
            // With force false and a cached token, the method returns at once. With force true, or
            // no cached token, it goes on to the request. If the cache check throws, the error is
            // printed and the request is still made.
            if (!force && Reservoir.contains(Constants.FileCacheKeys.VISITOR_TOKEN)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The request body is a new, empty TokenData.
        new RestManager<String>().makeApiCall(ApiClient.getHomeService().getToken(new TokenData()),
                new OnResponseListener<String>() {
                    @Override
                    public void onNext(String token) {
                        // A null or empty token is dropped, leaving any earlier cached token in
                        // place.
                        if (TextUtils.isEmpty(token)) {
                            return;
                        }
                        try {
                            Reservoir.put(Constants.FileCacheKeys.VISITOR_TOKEN, token);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // 静默失败：下次启动或进入时再取
                        Log.w(TAG, "visitor token not fetched", t);
                    }
                });
    }

    /**
     * Caches the logged-in account's overview (ACCOUNT_OVERVIEW: phone, logo, membership status),
     * which the membership checks and the personal screens read.
     */
    public void loadAccountOverview() {
        new RestManager<AccountOverview>().makeApiCall(ApiClient.getPersonalService().getAccountOverview(),
                new OnResponseListener<AccountOverview>() {
                    @Override
                    public void onNext(AccountOverview overview) {
                        // A null overview is ignored, so the previously cached overview, if any,
                        // remains.
                        if (overview == null) {
                            return;
                        }
                        try {
                            Reservoir.put(Constants.FileCacheKeys.ACCOUNT_OVERVIEW, overview);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.w(TAG, "account overview not loaded", t);
                    }
                });
    }

    /**
     * Caches the industry chains the account may open (AUTHENTICATE_MENU), which
     * AuthenticateUtils.check(Context, String) reads.
     */
    public void loadPersonalMenu() {
        new RestManager<List<ChainMenuData>>().makeApiCall(ApiClient.getPersonalService().getPersonMenu(),
                new OnResponseListener<List<ChainMenuData>>() {
                    @Override
                    public void onNext(List<ChainMenuData> chains) {
                        // The list is stored wrapped in a PersonMenuData. Unlike the other two
                        // loaders there is no empty check here, so a null or empty list still
                        // overwrites the cached menu.
                        PersonMenuData menu = new PersonMenuData();
                        menu.setData(chains);
                        try {
                            Reservoir.put(Constants.FileCacheKeys.AUTHENTICATE_MENU, menu);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.w(TAG, "personal menu not loaded", t);
                    }
                });
    }

    private boolean isLoggedIn() {
        // Logged in means a LOGIN_RESPONSE entry exists in the cache; a read error is printed and
        // treated as logged out.
        try {
            return Reservoir.contains(Constants.FileCacheKeys.LOGIN_RESPONSE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A manifest entry no longer receives CONNECTIVITY_ACTION (API 24+), so the receiver is
     * registered here.
     */
    private void registerNetReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Context.RECEIVER_NOT_EXPORTED and the three-argument registerReceiver exist from API 33,
        // and the flag keeps broadcasts from other apps out. Older releases use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(new NetBroadcastReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new NetBroadcastReceiver(), filter);
        }
    }

    /**
     * Remembers the activity in front.
     */
    private class ActivityTracker implements ActivityLifecycleCallbacks {
        /**
         * Both creation and resume set the front activity, so a new activity counts as in front
         * even before it resumes.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the one held. Destroying an activity
            // further back while A is in front leaves A in place.
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }
}
