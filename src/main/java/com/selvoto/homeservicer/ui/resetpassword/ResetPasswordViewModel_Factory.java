/*
 * Builds ResetPasswordViewModel instances for Dagger. The constructor only stores the two
 * providers. Each get call then obtains a fresh Application and BaseModel from them and passes
 * both to newInstance, which is the only place the view model constructor runs.
 */
package com.selvoto.homeservicer.ui.resetpassword;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public ResetPasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Reading the providers here instead of at construction lets binding scope decide whether the
    // model instance is reused.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new ResetPasswordViewModel_Factory(applicationProvider, modelProvider);
  }

  public static ResetPasswordViewModel newInstance(Application application, BaseModel model) {
    return new ResetPasswordViewModel(application, model);
  }
}
