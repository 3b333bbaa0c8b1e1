/*
 * File helpers for recursive deletion, gzip compression, HTTP download and writing bytes or a
 * JPEG-encoded bitmap to a file. Gzip and download stream through one private 8 KiB copy loop, and
 * each method closes the streams it opens.
 */
package com.selvoto.homeservicer.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class FileUtil {

    public static void deleteFile(String path) {
        // A null path is skipped here rather than reaching new File, which rejects null.
        if (path != null) deleteFile(new File(path));
    }

    /** Deletes a file, or a directory with everything in it. */
    public static void deleteFile(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion; children are deleted first because File.delete cannot remove a non-empty
        // directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }

    /** Writes path + ".gz" and returns its path. */
    public static String doGzip(String path) throws IOException {
        String gzPath = path + ".gz";
        // Resources close in reverse order, so the gzip stream closes first and writes its
        // trailer; an existing .gz file at gzPath is overwritten.
        try (InputStream in = new FileInputStream(path);
             OutputStream out = new GZIPOutputStream(new FileOutputStream(gzPath))) {
            copy(in, out);
        }
        return gzPath;
    }

    /** Downloads url into dir/fileName; blocks, so callers run it off the main thread. */
    public static File downloadFile(String url, String dir, String fileName) throws IOException {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status but 200 becomes an IOException naming the code and URL, thrown before the
            // target file is opened, so nothing is written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
        } finally {
            conn.disconnect();
        }
        return file;
    }

    public static File byte2File(byte[] bytes, File file) throws IOException {
        // getAbsoluteFile comes first because a bare relative name has no parent, and
        // getParentFile would return null.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    public static File byte2File(Bitmap bitmap, File file) throws IOException {
        // ImageUtil.Bitmap2Bytes encodes as JPEG, which keeps no alpha channel.
        return byte2File(ImageUtil.Bitmap2Bytes(bitmap), file);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        // n is the count each read returns; only those bytes are written, and -1 marks the end of
        // the stream.
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
    }
}
