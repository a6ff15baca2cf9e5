/*
 * Static helpers that store and read string, boolean and int values in the private
 * SharedPreferences file "Adtimeday", fetching it from the given Context on every call. Each write
 * opens its own editor and uses commit, which writes to disk before returning; the success flag
 * commit returns is discarded. Missing keys read as null for strings, false for booleans, and the
 * caller's default for ints.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AdTimeDayPrefs {

    public static void putString(Context ctx, String key, String val){

        SharedPreferences sp = ctx.getSharedPreferences("Adtimeday",Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key,val);
        ed.commit();


    }
    public static void putBoolean(Context ctx, String key, boolean val){

        SharedPreferences sp = ctx.getSharedPreferences("Adtimeday",Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean(key,val);
        ed.commit();


    }

    public static void putInt(Context ctx, String key, int val){

        SharedPreferences sp = ctx.getSharedPreferences("Adtimeday",Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt(key,val);
        ed.commit();


    }

    public static String getString(Context ctx, String key){

        SharedPreferences sp = ctx.getSharedPreferences("Adtimeday", Context.MODE_PRIVATE);

        // A key that was never written returns null, so callers must null-check the result.
        return sp.getString(key, null);


    }


    public static boolean getBoolean(Context ctx, String key){

        SharedPreferences sp = ctx.getSharedPreferences("Adtimeday", Context.MODE_PRIVATE);

        return sp.getBoolean(key,false);


    }
    public static int getInt(Context ctx, String key, int value){

        SharedPreferences sp = ctx.getSharedPreferences("Adtimeday", Context.MODE_PRIVATE);

        return sp.getInt(key,value);


    }
}
