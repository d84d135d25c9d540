package com.galvevio.qlg.photoutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * One picture on the device, known by its file path. Selections compare items by identity, so an
 * album picture is always the same ImageItem (AlbumHelper keeps its list).
 */
public class ImageItem {

    /**
     * Longest side, in pixels, that getBitmap decodes to; camera pictures are sampled down to it.
     */
    private static final int MAX_SIDE = 1000;

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Decodes the file on each call, halving its size until both sides fit MAX_SIDE. Null when the
     * file cannot be decoded.
     */
    public Bitmap getBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }
}
