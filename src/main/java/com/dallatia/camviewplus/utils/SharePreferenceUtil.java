/*
 * Every accessor opens its store anew through one of two sp overloads. Without a file name it uses
 * the default preferences of the context's app; with one it opens that named file in private mode.
 * Getters return defValue when the key is absent. Setters and removals use apply, so the value
 * changes in memory at once while the write to disk happens in the background.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings: the default preferences file, or a named one.
 */
public class SharePreferenceUtil {

    private static SharedPreferences sp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A named file is a separate store from the default one, so a key read there is not the one
     * written by the setters, which all use the default file.
     */
    private static SharedPreferences sp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return sp(context, fileName).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * If the key holds a value of another type, the typed getter throws ClassCastException.
     */
    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        return sp(context, fileName).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void removeString(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Empties only the named file; the default preferences stay as they are.
     */
    public static void clearAll(Context context, String fileName) {
        sp(context, fileName).edit().clear().apply();
    }
}
