// Replacement for lazylibrary (not served by Maven Central here): only the members this app calls.
package com.github.lazylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/** String values in one private SharedPreferences file. */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "lazylibrary";

    private PreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Saves at once; true when written. */
    public static boolean putString(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    /** null when the key is absent. */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
