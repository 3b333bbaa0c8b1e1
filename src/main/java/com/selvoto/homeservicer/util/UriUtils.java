/*
 * Turns a uri into a file path. A file: uri gives its own path, and any other uri is queried
 * through the content resolver for the media data column.
 */
package com.selvoto.homeservicer.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {

    /** The file path behind a file: or media content: uri, or null. */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // Only the first row is read. A null cursor, an empty result or any exception from the
            // query gives null.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
        return null;
    }
}
