package com.galvevio.cool.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values in the app's default SharedPreferences (token, phone, agentId, addressId, ...).
 */
public class SpUtils {

    /**
     * Returns "" when the key has never been stored.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
