package com.galvevio.cool.util;

import android.widget.ImageView;

/**
 * The same image display as ImageLoader, under the name the order lists use.
 */
public class ImageLoadUtil {

    public static void displayImage(String url, ImageView imageView) {
        ImageLoader.displayImage(url, imageView);
    }
}
