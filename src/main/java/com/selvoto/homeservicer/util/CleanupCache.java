/*
 * Calls FileUtil.deleteFile on each entry of the internal cache directory, so subfolders are
 * emptied recursively while the directory itself remains; an unlistable directory does nothing.
 */
package com.selvoto.homeservicer.util;

import android.content.Context;

import java.io.File;

public class CleanupCache {

    /** Empties the app's internal cache directory. */
    public static void cleanInternalCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) return;
        for (File file : files) FileUtil.deleteFile(file);
    }
}
