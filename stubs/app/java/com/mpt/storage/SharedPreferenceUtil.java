/*
 * Stand-in for com.mpt.storage.SharedPreferenceUtil, a key/value storage library that is not
 * served to this build. Small working replacement written from the app's own calls: one Android
 * SharedPreferences file behind static getters and setters. A value put is readable at once
 * (apply() updates the in-memory map before writing to disk); save() commits synchronously.
 */
package com.mpt.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    private static final String PREFERENCE_FILE = "shared_preference_util";

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    public static void init(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static void putValue(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static void putValue(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putValue(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static void save() {
        editor.commit();
    }
}
