/*
 * Dagger factory for DataViewModel. get() fetches an Application and a BaseModel from their
 * providers on each call and builds a new view model from them. The static create and newInstance
 * build the factory or the view model directly from given values.
 */
package com.selvoto.homeservicer.baselib.base;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataViewModel_Factory implements Factory<DataViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public DataViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataViewModel get() {
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static DataViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new DataViewModel_Factory(applicationProvider, modelProvider);
  }

  public static DataViewModel newInstance(Application application, BaseModel model) {
    return new DataViewModel(application, model);
  }
}
