/*
 * Lets the activity component inject fields into a given ImagePreviewActivity.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo;

public interface ImagePreviewActivity_GeneratedInjector {
  void injectImagePreviewActivity(ImagePreviewActivity imagePreviewActivity);
}
