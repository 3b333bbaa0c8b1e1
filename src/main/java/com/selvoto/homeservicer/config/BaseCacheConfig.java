package com.selvoto.homeservicer.config;

import android.os.Environment;

import java.io.File;

/**
 * Directories the app keeps its files in, on external storage.
 */
public class BaseCacheConfig {

    public static final String CACHE_ROOT_DIR_NAME =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "homeservicer";

    public static final String DEFAULT_SAVE_IMAGE_PATH = CACHE_ROOT_DIR_NAME + File.separator + "images";

    public static final String IMAGECACHE_LOCAL = CACHE_ROOT_DIR_NAME + File.separator + "imagecache_local";

    public static final String IMAGECACHE_WEB = CACHE_ROOT_DIR_NAME + File.separator + "imagecache_web";

    /** Error log directory, ending with a separator. */
    public static final String filePath = CACHE_ROOT_DIR_NAME + File.separator + "log" + File.separator;
}
