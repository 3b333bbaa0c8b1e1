/*
 * Builds a MainViewModel for Dagger by taking an Application and a BaseModel from two providers
 * and passing them to its constructor. The static create method wraps existing providers in a new
 * factory. The newInstance method builds the view model directly when the caller already holds
 * both values.
 */
package com.selvoto.homeservicer.ui.main;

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
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainViewModel get() {
    // Both providers are asked for a value on every call, so each get call constructs a new view
    // model.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new MainViewModel_Factory(applicationProvider, modelProvider);
  }

  public static MainViewModel newInstance(Application application, BaseModel model) {
    return new MainViewModel(application, model);
  }
}
