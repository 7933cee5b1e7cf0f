/*
 * Reads and writes single string values in a private SharedPreferences file chosen by name on each
 * call.
 */
package cn.com.talnobex.evcharge.util;

import android.content.Context;

/**
 * String values in a named preferences file (first-run flags in "evcat_data").
 */
public class PrefsUtil {

    /**
     * Null when the key was never saved.
     */
    public static String getString(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void saveString(Context context, String prefsName, String key, String value) {
        // apply() writes to disk in the background, but a getString call in the same process sees
        // the new value at once.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
