/*
 * Wraps the default shared preferences of the App instance in typed get and put overloads, so
 * callers need no Context. Each call looks the preferences up again. put writes with apply, so the
 * next get sees the value at once while the disk write finishes in the background.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import norvilin.galleryalbum.gallery.App;

/**
 * The app's default shared preferences, reached without a context.
 */
public class PreferenceStore {

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    }

    public static boolean get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int get(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
