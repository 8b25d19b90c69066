/*
 * Reads and writes boolean settings in one private preferences file, opened by name on each call.
 */
package com.galravio.gysgh.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept across starts of the app (SharedPreferences file "config").
 */
public class SPUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // defValue comes back when the key has never been stored.
        return getSp(context).getBoolean(key, defValue);
    }
}
