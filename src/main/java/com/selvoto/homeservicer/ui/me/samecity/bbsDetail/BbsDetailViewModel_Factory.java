/*
 * Dagger factory that builds a BbsDetailViewModel from an Application and a BaseModel, each pulled
 * from its own provider. The component gets the factory through create and calls get whenever a
 * view model is needed. newInstance wraps the bare constructor call, so it can also be used with
 * values already in hand.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BbsDetailViewModel_Factory implements Factory<BbsDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public BbsDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BbsDetailViewModel get() {
    // Both providers are queried on every call, so each get returns a new view model.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static BbsDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new BbsDetailViewModel_Factory(applicationProvider, modelProvider);
  }

  public static BbsDetailViewModel newInstance(Application application, BaseModel model) {
    return new BbsDetailViewModel(application, model);
  }
}
