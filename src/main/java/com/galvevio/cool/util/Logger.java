package com.galvevio.cool.util;

import android.util.Log;

/**
 * Error-level log with the same arguments as LogUtils.log: tag, title and message.
 */
public class Logger {

    public static void e(String tag, String title, String msg) {
        Log.e(tag, title + " " + msg);
    }
}
