/*
 * Measures and empties two cache folders, either of which may be absent. The size is the recursive
 * sum of file lengths, and clearing deletes everything inside while keeping the folders
 * themselves.
 */
package com.evvatec.mvpart.small_circle.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its internal cache folder and, when there is one, its external cache folder.
 */
public class DataCleanManager {

    //缓存大小, e.g. "0.0B", "12.5KB", "3.2MB"
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and sizeOf counts
        // null as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    //清除缓存
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        // Children are emptied before they are deleted, because delete fails on a directory that
        // still has entries.
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB: 1536 bytes gives
        // 1.5KB, 1023 gives 1023.0B, and anything past 1024GB stays in GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // The fixed Locale.CHINA gives a dot as the decimal separator, independent of the device
        // locale.
        return String.format(Locale.CHINA, "%.1f%s", size, units[unit]);
    }
}
