// Stand-in for the uCrop library's UCrop: builds the request that UCropActivity carries out and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "crop.input";
    static final String EXTRA_OUTPUT_URI = "crop.output";
    static final String EXTRA_ERROR = "crop.error";
    static final String EXTRA_ASPECT_RATIO_X = "crop.ratioX";
    static final String EXTRA_ASPECT_RATIO_Y = "crop.ratioY";
    static final String EXTRA_STATUS_BAR_COLOR = "crop.statusBarColor";
    static final String EXTRA_ALLOWED_GESTURES = "crop.gestures";
    static final String EXTRA_FREE_STYLE_CROP = "crop.freeStyle";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {
        private final Bundle bundle = new Bundle();

        /** Gestures for the tabs scale, rotate and aspect ratio; there is no crop screen to use them. */
        public void setAllowedGestures(int scale, int rotate, int aspectRatio) {
            bundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[]{scale, rotate, aspectRatio});
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        /** Without a crop screen the frame cannot be dragged, so the requested ratio stands. */
        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled);
        }
    }
}
