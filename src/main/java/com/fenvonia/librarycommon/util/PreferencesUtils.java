/*
 * Reads and writes two private SharedPreferences files by key. Every write uses commit, so the
 * value is on disk when the method returns, and the boolean reports whether the write worked.
 */
package com.fenvonia.librarycommon.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. The "permanent" ones live in a file of their own that clearPreferences leaves alone.
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "learningclan";
    private static final String PERMANENT_NAME = "learningclan_permanent";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences permanent(Context context) {
        return context.getSharedPreferences(PERMANENT_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously, so the calling thread waits until the file is written.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // A missing key gives null here.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return prefs(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        // -1 stands for a missing key, so a stored -1 cannot be told apart from no value.
        return prefs(context).getLong(key, -1);
    }

    public static boolean putPermanentLong(Context context, String key, long value) {
        return permanent(context).edit().putLong(key, value).commit();
    }

    public static long getPermanentLong(Context context, String key) {
        return permanent(context).getLong(key, -1);
    }

    public static void clearPreferences(Context context) {
        // Only the ordinary file is emptied; values written with putPermanentLong survive, and the
        // commit result is dropped.
        prefs(context).edit().clear().commit();
    }
}
