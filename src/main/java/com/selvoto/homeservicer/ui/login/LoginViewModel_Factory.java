/*
 * Builds a LoginViewModel for Dagger by taking an Application and a BaseModel from two providers
 * and passing them to the view model's constructor. The static create method wraps existing
 * providers in a new factory. The newInstance method builds the view model directly when the
 * caller already holds both values.
 */
package com.selvoto.homeservicer.ui.login;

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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are asked for a value on every call, so each get call constructs a new view
    // model.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new LoginViewModel_Factory(applicationProvider, modelProvider);
  }

  public static LoginViewModel newInstance(Application application, BaseModel model) {
    return new LoginViewModel(application, model);
  }
}
