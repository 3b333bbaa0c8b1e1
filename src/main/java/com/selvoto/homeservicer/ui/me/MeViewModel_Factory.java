/*
 * Builds a MeViewModel for Dagger by taking an Application and a BaseModel from two providers and
 * passing them to its constructor. The static create method wraps existing providers in a new
 * factory. The newInstance method builds the view model directly when the caller already holds
 * both values.
 */
package com.selvoto.homeservicer.ui.me;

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
public final class MeViewModel_Factory implements Factory<MeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public MeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeViewModel get() {
    // Both providers are asked for a value on every call, so each get call constructs a new view
    // model.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static MeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new MeViewModel_Factory(applicationProvider, modelProvider);
  }

  public static MeViewModel newInstance(Application application, BaseModel model) {
    return new MeViewModel(application, model);
  }
}
