/*
 * Builds a SameCityViewModel for Dagger by taking an Application and a BaseModel from two
 * providers and passing them to its constructor. The static create method wraps existing providers
 * in a new factory. The newInstance method builds the view model directly when the caller already
 * holds both values.
 */
package com.selvoto.homeservicer.ui.me.samecity;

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
public final class SameCityViewModel_Factory implements Factory<SameCityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public SameCityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SameCityViewModel get() {
    // Both providers are asked for a value on every call, so each get call constructs a new view
    // model instead of reusing one.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static SameCityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new SameCityViewModel_Factory(applicationProvider, modelProvider);
  }

  public static SameCityViewModel newInstance(Application application, BaseModel model) {
    return new SameCityViewModel(application, model);
  }
}
