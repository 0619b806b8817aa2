/*
 * Holds the default SharedPreferences for the whole process. init creates it and getInstance
 * reaches it, so code without a Context can read and write flags.
 */
package com.meldafen.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * App-wide preferences, usable without a Context once the Application has called init.
 */
public class PreferenceUtils {

    /**
     * Null until init runs, so getInstance returns null before then.
     */
    private static PreferenceUtils instance;
    private final SharedPreferences prefs;

    private PreferenceUtils(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Called once by the Application before anything else.
     */
    public static void init(Context context) {
        // The application context avoids holding on to the caller, which may be an activity.
        instance = new PreferenceUtils(context.getApplicationContext());
    }

    public static PreferenceUtils getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Stores the value at once; no save call follows.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
