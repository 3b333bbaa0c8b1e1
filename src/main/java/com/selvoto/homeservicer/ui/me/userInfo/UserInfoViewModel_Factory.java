/*
 * Builds UserInfoViewModel instances on request. The factory stores providers for the Application
 * and for the BaseModel, and each get call takes one value from each provider and passes them, in
 * that order, to the constructor through newInstance. The static create method wraps given
 * providers in a new factory, and newInstance builds a view model straight from values the caller
 * already holds.
 */
package com.selvoto.homeservicer.ui.me.userInfo;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public UserInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoViewModel get() {
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new UserInfoViewModel_Factory(applicationProvider, modelProvider);
  }

  public static UserInfoViewModel newInstance(Application application, BaseModel model) {
    return new UserInfoViewModel(application, model);
  }
}
