/*
 * Builds RegisterViewModel instances for Dagger. Each get call draws an Application and a
 * BaseModel from the stored providers and passes them to newInstance. newInstance is the single
 * place the constructor is invoked, and create only wraps the two providers in a new factory.
 */
package com.selvoto.homeservicer.ui.register;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public RegisterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Providers are queried on every call, so binding scope decides whether the BaseModel is
    // shared between view models.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new RegisterViewModel_Factory(applicationProvider, modelProvider);
  }

  public static RegisterViewModel newInstance(Application application, BaseModel model) {
    return new RegisterViewModel(application, model);
  }
}
