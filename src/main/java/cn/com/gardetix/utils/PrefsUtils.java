/*
 * Reads and writes single values in one private SharedPreferences file, each under its own key
 * constant. Every getter supplies a default (false, "", 0 or 0L), so a key that was never written
 * reads as the first-run state. Every setter saves with apply, which updates memory at once and
 * writes to disk in the background without reporting failure. prefs() looks the file up through
 * MainApplication on each call, so the application object must exist before any method here runs.
 */
package cn.com.gardetix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.gardetix.MainApplication;

/**
 * Small flags and values kept in the app's SharedPreferences: privacy consent, guides, versions,
 * refresh cursors and the popup-advert show counts.
 */
public class PrefsUtils {
    /**
     * The file name; changing it would make every value read as its default, since the old file
     * would no longer be opened.
     */
    private static final String PREFS_NAME = "gardetix_prefs";

    private static final String KEY_PRIVACY_POLICY = "privacy_policy";
    private static final String KEY_ADVERT = "advert";
    private static final String KEY_EVENT_REFRESH_TIME = "event_refresh_time";
    private static final String KEY_VENTURE_REFRESH_TIME = "venture_refresh_time";
    /**
     * Stored keys are plain strings on the device, so renaming any of these constants makes
     * upgraded installs lose that value.
     */
    private static final String KEY_FIRST_LOGIN = "FirstLogin";
    private static final String KEY_IGNORE_VERSION = "ignore_version";
    private static final String KEY_NEWBIE_GUIDE = "newbie_guide";
    private static final String KEY_SERVER_TIME_DIFF = "server_time_diff";
    private static final String KEY_VERSION_CODE = "version_code";
    private static final String KEY_REPORT_IMG_MARKER_HIDDEN = "report_img_marker_hidden";

    /**
     * Android hands back the same SharedPreferences instance for a name within one process, so
     * looking it up on every call is cheap.
     */
    private static SharedPreferences prefs() {
        return MainApplication.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void agreePrivacyPolicy() {
        // Only this method writes the consent key, and it only ever writes true.
        prefs().edit().putBoolean(KEY_PRIVACY_POLICY, true).apply();
    }

    public static boolean isAgreePrivacyPolicy() {
        // A fresh install reads false.
        return prefs().getBoolean(KEY_PRIVACY_POLICY, false);
    }

    /**
     * JSON of the remaining show counts per popup advert id, or "" when none is kept.
     */
    public static String getAdvert() {
        // Callers parsing this as JSON must handle "" as well.
        return prefs().getString(KEY_ADVERT, "");
    }

    public static void setAdvert(String advert) {
        prefs().edit().putString(KEY_ADVERT, advert).apply();
    }

    public static String getEventRefreshTime() {
        // "" until a refresh time has been stored.
        return prefs().getString(KEY_EVENT_REFRESH_TIME, "");
    }

    public static void setEventRefreshTime(String time) {
        prefs().edit().putString(KEY_EVENT_REFRESH_TIME, time).apply();
    }

    public static String getVentureRefreshTime() {
        return prefs().getString(KEY_VENTURE_REFRESH_TIME, "");
    }

    public static void setVentureRefreshTime(String time) {
        prefs().edit().putString(KEY_VENTURE_REFRESH_TIME, time).apply();
    }

    /**
     * 0 before any login on this device, 1 after the first login (the onboarding is due), 2 once
     * the onboarding has been opened.
     */
    public static int getFirstLogin() {
        // Read with getInt, so the value must be stored as an int; a different type under this key
        // makes SharedPreferences throw ClassCastException.
        return prefs().getInt(KEY_FIRST_LOGIN, 0);
    }

    public static void setFirstLogin(int value) {
        prefs().edit().putInt(KEY_FIRST_LOGIN, value).apply();
    }

    public static int getIgnoreVersion() {
        // 0 when no version has been ignored.
        return prefs().getInt(KEY_IGNORE_VERSION, 0);
    }

    public static void setIgnoreVersion(int version) {
        prefs().edit().putInt(KEY_IGNORE_VERSION, version).apply();
    }

    public static int getNewbieGuide() {
        return prefs().getInt(KEY_NEWBIE_GUIDE, 0);
    }

    public static void setNewbieGuide(int value) {
        prefs().edit().putInt(KEY_NEWBIE_GUIDE, value).apply();
    }

    /**
     * Server clock minus device clock, in milliseconds; 0 unless stored.
     */
    public static long getServerTimeDiff() {
        // Read with getLong; a value of another type under this key would throw
        // ClassCastException.
        return prefs().getLong(KEY_SERVER_TIME_DIFF, 0L);
    }

    public static int getVersionCode() {
        return prefs().getInt(KEY_VERSION_CODE, 0);
    }

    public static void setVersionCode(int versionCode) {
        prefs().edit().putInt(KEY_VERSION_CODE, versionCode).apply();
    }

    public static boolean isReportImgMarkerHidden() {
        return prefs().getBoolean(KEY_REPORT_IMG_MARKER_HIDDEN, false);
    }

    public static void setReportImgMarkerHidden() {
        // A one-way flag: nothing here clears it again.
        prefs().edit().putBoolean(KEY_REPORT_IMG_MARKER_HIDDEN, true).apply();
    }
}
