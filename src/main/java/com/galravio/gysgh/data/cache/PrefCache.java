/*
 * Every call reopens the same private preferences file through the application object. putData
 * chooses the editor method from the runtime type of the value. getData chooses the getter from
 * the runtime type of the default, so a key must be read with a default of the same type it was
 * written with. Objects of any other type go through BeanFactory's Gson in both directions.
 */
package com.galravio.gysgh.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.ui.MApplication;

/**
 * Key-value store of the app in SharedPreferences, so what UserInfoCache keeps outlives a
 * restart. Strings, numbers and booleans are stored as they are, other objects as Gson JSON.
 */
public class PrefCache {
    private static final String FILE_NAME = "prefcache";

    /**
     * This depends on MApplication.onCreate having set the instance; called before that,
     * getInstance returns null and this line throws.
     */
    private static SharedPreferences getPrefs() {
        return MApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Removing the key on null means a later getData returns the caller's default rather than
        // a stale value.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Only the JSON text is stored, not the class, so reading it back needs a default of
            // the same class.
            editor.putString(key, BeanFactory.getGson().toJson(value));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getData straight after this sees the new value.
        editor.apply();
    }

    /**
     * The value under key, read as the type of defaultValue; defaultValue when the key is unset.
     */
    public static Object getData(String key, Object defaultValue) {
        SharedPreferences prefs = getPrefs();
        // This check comes before the type dispatch, so an unset key returns defaultValue
        // unchanged for every type, including JSON objects.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        // A type mismatch makes SharedPreferences throw ClassCastException: putData("n", 5)
        // followed by getData("n", "") fails here.
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue != null) {
            // Only defaultValue.getClass() reaches Gson, so generic element types are lost; an
            // ArrayList default yields elements in Gson's default shapes.
            return BeanFactory.getGson().fromJson(prefs.getString(key, null), defaultValue.getClass());
        }
        // With a null default the raw stored value comes back as is, for example the JSON string
        // of an object.
        return prefs.getAll().get(key);
    }
}
