/*
 * Loads bitmaps for image views: the thumbnail path is the cache key when present, otherwise the
 * source path. A cache hit calls back at once on the caller's thread, while a miss starts a thread
 * that decodes the thumbnail, falls back to the source file, caches any result and posts the
 * callback to the main looper.
 */
package com.selvoto.homeservicer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Decodes thumbnails off the main thread and keeps them in memory; the callback gets the bitmap
 * with the source path as its first parameter.
 */
public class BitmapCache {

    private static final int MAX_SIDE = 256;

    /**
     * sizeOf returns each bitmap's byte count, so the limit is about 8 MiB of pixel data, and
     * least recently used entries are evicted beyond it.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ImageCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    public void displayBmp(ImageView iv, String thumbPath, String sourcePath, ImageCallback callback) {
        String key = StringUtil.isNotNullAndEmpty(thumbPath) ? thumbPath : sourcePath;
        // Only when the thumbnail path is empty and the source path is null; the callback then
        // gets a null bitmap straight away.
        if (key == null) {
            callback.imageLoad(iv, null, sourcePath);
            return;
        }
        Bitmap cached = cache.get(key);
        if (cached != null) {
            callback.imageLoad(iv, cached, sourcePath);
            return;
        }
        new Thread(() -> {
            Bitmap bmp = decode(thumbPath);
            if (bmp == null) bmp = decode(sourcePath);
            if (bmp != null) cache.put(key, bmp);
            // bmp is reassigned, so it is copied into an effectively final local that the lambda
            // can capture.
            Bitmap result = bmp;
            handler.post(() -> callback.imageLoad(iv, result, sourcePath));
        }).start();
    }

    private static Bitmap decode(String path) {
        if (StringUtil.isEmpty(path)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the bounds pass cannot read the file, outWidth and outHeight are -1, the loop is
        // skipped, and the second decode returns null. Example: 1000x600 gives 500 at sample 2,
        // then 250 and 150 at sample 4, both within 256, so sample is 4.
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) sample *= 2;
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
