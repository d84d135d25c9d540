package com.galvevio.cool.util;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

/**
 * The same helpers under the names some screens use; each one is the AppUtil method.
 */
public class CommonUtils {

    public static boolean isNetworkAvailable(Context context) {
        return AppUtil.isNetworkAvailable(context);
    }

    public static void showToast(Context context, String msg) {
        AppUtil.showToast(context, msg);
    }

    public static void hideSoftInput(Activity activity) {
        AppUtil.hideKeyboard(activity);
    }

    public static void setSpanText(Context context, String text, TextView textView, int start, int end, int styleId) {
        AppUtil.setStyledText(context, text, textView, start, end, styleId);
    }
}
