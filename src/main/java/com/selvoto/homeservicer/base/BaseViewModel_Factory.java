/*
 * Dagger factory that builds a BaseViewModel from an Application and a BaseModel. get() asks both
 * providers for a value on every call and passes them to newInstance, so each call makes a new
 * view model. create and newInstance let callers build the factory or the instance without an
 * injector.
 */
package com.selvoto.homeservicer.base;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public BaseViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseViewModel get() {
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new BaseViewModel_Factory(applicationProvider, modelProvider);
  }

  public static BaseViewModel newInstance(Application application, BaseModel model) {
    return new BaseViewModel(application, model);
  }
}
