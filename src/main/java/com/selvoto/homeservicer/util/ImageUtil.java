/*
 * Converts between bitmaps, encoded bytes and drawables, and takes a frame from a local file or a
 * network video with MediaMetadataRetriever. Both video paths release the retriever in finally;
 * the local one lets errors reach its caller, while the network one and showLocalVideoImage log
 * them instead.
 */
package com.selvoto.homeservicer.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

public class ImageUtil {

    /** PNG bytes of bmp, which is recycled afterwards when recycle is set. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes after compress has written the bytes, so a caller passing true must not
        // use bmp afterwards.
        if (recycle) bmp.recycle();
        return out.toByteArray();
    }

    /** JPEG bytes of bm at full quality. */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static byte[] getBytesFromSDCardUrl(String path) throws IOException {
        // java.nio.file.Files needs API 26 or later; the whole file is read into memory in one
        // call.
        return Files.readAllBytes(new File(path).toPath());
    }

    public static Drawable byteToDrawable(byte[] bytes) {
        // decodeByteArray gives null when the bytes are not a decodable image, and the drawable
        // takes the system Resources' density, not the app's.
        return new BitmapDrawable(Resources.getSystem(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** The first frame of a local video. */
    public static Bitmap getLocalVideoImage(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } finally {
            // Release runs on both the success and the failure path, after the frame has been
            // taken.
            release(retriever);
        }
    }

    public static void showLocalVideoImage(String path, ImageView imageView) {
        try {
            // A failure is logged and leaves the view unchanged; a null frame, though, clears the
            // image.
            imageView.setImageBitmap(getLocalVideoImage(path));
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
    }

    /** The first frame of a video on the net, or null when it cannot be read. */
    public static Drawable showNetWorkVideoImage(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty map means the request carries no extra headers.
            retriever.setDataSource(url, new HashMap<>());
            Bitmap frame = retriever.getFrameAtTime();
            return frame == null ? null : new BitmapDrawable(Resources.getSystem(), frame);
        } catch (Exception e) {
            DebugUtil.printException(e);
            return null;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        // Exceptions are logged, not thrown, so a failing release inside finally cannot replace
        // the returned frame or the exception already in flight.
        try {
            retriever.release();
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
    }
}
