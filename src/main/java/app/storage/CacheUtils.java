/*
 * Measures and clears the app's internal cache directory, and the external one too when external
 * storage is mounted. Size is summed recursively over file lengths and turned into short text in
 * 1024 steps. Clearing walks the same trees and deletes their files.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import app.common.util.LogUtils;

import java.io.File;
import java.math.BigDecimal;

public final class CacheUtils {
    public static void clearCache(Context context) {
        deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    private static boolean deleteRecursive(File file) {
        if (file == null) {
            return false;
        }
        // Plain files are deleted, but a directory only has its contents removed, so the directory
        // itself stays in place.
        if (!file.isDirectory()) {
            return file.delete();
        }
        String[] children = file.list();
        // list() gives null when the directory cannot be read, and then nothing inside it is
        // deleted.
        if (children == null) {
            return false;
        }
        for (String name : children) {
            deleteRecursive(new File(file, name));
        }
        return false;
    }

    private static long calculateSize(File file) {
        long size = 0;
        try {
            // A null listing (not a directory, or unreadable) counts as zero. A null file throws
            // inside the try, is logged, and also yields zero.
            File[] children = file.listFiles();
            if (children == null) {
                return 0;
            }
            for (File child : children) {
                size += child.isDirectory() ? calculateSize(child) : child.length();
            }
        } catch (Exception e) {
            LogUtils.logDebug(CacheUtils.class.getSimpleName(), e.toString());
        }

        return size;
    }

    public static String formatSize(double size) {
        double kiloBytes = size / 1024;
        // Anything under 1024 bytes shows as 0K. For example, 1536 bytes is 1.5 kilobytes, printed
        // as 1.50K, and 5242880 bytes prints as 5.00M.
        if (kiloBytes < 1) {
            return "0K";
        }
        double megaBytes = kiloBytes / 1024;
        if (megaBytes < 1) {
            return new BigDecimal(kiloBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaBytes = megaBytes / 1024;
        if (gigaBytes < 1) {
            return new BigDecimal(megaBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaBytes / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    public static String getCacheSize(Context context) {
        long size = 0;
        size += calculateSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += calculateSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }
}
