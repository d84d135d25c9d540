package com.galvevio.cool.util;

import android.util.Log;

/**
 * Debug log: tag, then a title (where or what) and the message.
 */
public class LogUtils {

    public static void log(String tag, String title, String msg) {
        Log.d(tag, title + " " + msg);
    }
}
