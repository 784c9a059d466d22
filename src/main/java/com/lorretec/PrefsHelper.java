/*
 * Looks up string settings in the app's default preferences, falling back to the caller's default.
 */
package com.lorretec;

import android.preference.PreferenceManager;

/**
 * Reads the app's default SharedPreferences.
 */
public final class PrefsHelper {

    public static String getString(String key, String defaultValue) {
        // The given default comes back when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(CommonUtils.getApplication()).getString(key, defaultValue);
    }
}
