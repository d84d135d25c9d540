/*
 * Measures and clears the app's internal cache directory, plus the external one when storage is
 * mounted. getDirSize walks a tree recursively and sums file lengths, formatSize turns the byte
 * count into a two-decimal string, and clearCache removes both trees through the recursive
 * deleteDir.
 */
package com.galvevio.qlg.api;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {


    public static long getDirSize(File dir) {

        long dirSize = 0;

        // If dir is null or listFiles returns null, the dereference throws inside the try and the
        // catch returns what was summed so far, which is 0 for that level.
        try {

            // 获取所有文件和文件夹
            File[] files = dir.listFiles();

            for (int i = 0; i < files.length; i++) {

                // 判断是否是文件夹
                if (files[i].isDirectory()) {
                    // 递归调用本方法
                    dirSize += getDirSize(files[i]);
                } else {
                    dirSize += files[i].length();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dirSize;
    }

    /**
     * Divides by 1024 step by step and stops at the first unit below 1024, rounding half up to two
     * places; for example 1536 bytes gives 1.5 KB and returns "1.50KB", while anything under 1024
     * bytes returns "0K".
     */
    public static String formatSize(double size) {

        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal start from the decimal the double
            // prints as rather than its exact binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    public static String getTotalCacheSize(Context context) {
        long cacheSize = getDirSize(context.getCacheDir());
        /*外部存储是否已挂载*/
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can still be null; getDirSize then yields 0 through its catch.
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }


    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        /*外部存储是否已挂载*/
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            deleteDir(context.getExternalCacheDir());
        }


    }

    /**
     * Deletes children depth first, then dir itself, and stops at the first entry that cannot be
     * removed, returning false; a null dir returns false. clearCache ignores the result, and the
     * cache directory itself is removed too.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }


}
