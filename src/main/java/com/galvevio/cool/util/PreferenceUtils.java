package com.galvevio.cool.util;

import android.content.Context;

/**
 * The same preferences as SpUtils, under the name some screens use.
 */
public class PreferenceUtils {

    public static String getString(Context context, String key) {
        return SpUtils.getString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        SpUtils.putString(context, key, value);
    }
}
