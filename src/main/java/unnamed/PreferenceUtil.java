/*
 * Reads and writes the default shared preferences of a given Context. getValue returns the default
 * when the key is missing or holds a value of another type, instead of failing on a cast.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtil {

    public static <T> T getValue(Context context, Class<T> type, String key, T defValue) {
        Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public static void putValue(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
