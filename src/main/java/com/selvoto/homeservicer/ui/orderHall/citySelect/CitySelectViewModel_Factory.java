/*
 * Builds CitySelectViewModel instances for Dagger. The two providers are stored at construction,
 * and each get call pulls an Application and a BaseModel from them and hands both to newInstance.
 * newInstance is the one place the view model constructor is called, so create and get both go
 * through it.
 */
package com.selvoto.homeservicer.ui.orderHall.citySelect;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitySelectViewModel_Factory implements Factory<CitySelectViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public CitySelectViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public CitySelectViewModel get() {
    // Providers are read on every get rather than once in the constructor, so the scope of each
    // binding decides whether instances are shared.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static CitySelectViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new CitySelectViewModel_Factory(applicationProvider, modelProvider);
  }

  public static CitySelectViewModel newInstance(Application application, BaseModel model) {
    return new CitySelectViewModel(application, model);
  }
}
