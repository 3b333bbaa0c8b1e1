package com.selvoto.homeservicer.view.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image page of the photo preview: the whole picture, centred.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
