/*
 * Measures and empties the internal and external cache directories by walking them recursively.
 * The walkers treat a null or missing directory as empty, so a device without external storage
 * still works.
 */
package com.meldafen.base.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class CacheUtils {

    /**
     * Total size of both cache directories, e.g. "0MB" or "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
        // Bytes become megabytes to two places, rounded half up, then trailing zeros drop: 1310720
        // bytes gives 1.25MB, and 1572864 gives 1.5MB.
        return BigDecimal.valueOf(size).divide(BigDecimal.valueOf(1024 * 1024), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "MB";
    }

    /**
     * Deletes everything inside both cache directories, keeping the directories themselves.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or for an unreadable directory, which counts as
        // zero.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first, because File.delete cannot remove a non-empty directory.
            deleteContents(child);
            child.delete();
        }
    }
}
