/*
 * Builds ImagePreviewViewModel from an Application and a BaseModel for dependency injection. get()
 * asks each provider for a value on every call and passes both to newInstance, which calls the
 * constructor directly. Whether the model instance is shared therefore depends on how the
 * BaseModel provider is scoped. create only wraps the two providers and does not resolve them.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImagePreviewViewModel_Factory implements Factory<ImagePreviewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public ImagePreviewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImagePreviewViewModel get() {
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static ImagePreviewViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new ImagePreviewViewModel_Factory(applicationProvider, modelProvider);
  }

  public static ImagePreviewViewModel newInstance(Application application, BaseModel model) {
    return new ImagePreviewViewModel(application, model);
  }
}
