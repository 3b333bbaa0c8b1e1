package com.selvoto.homeservicer.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaFileTypeUtil {

    private static final List<String> VIDEO_TYPES =
            Arrays.asList("mp4", "3gp", "3gpp", "mov", "avi", "mkv", "wmv", "flv", "m4v", "webm", "ts", "mpg", "mpeg");

    /** Whether the path or URL names a video file by its extension (a query string is ignored). */
    public static boolean isVideoFileType(String path) {
        if (path == null) return false;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int dot = path.lastIndexOf('.');
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
