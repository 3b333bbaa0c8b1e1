/*
 * Dagger factory that builds a BbsMessageViewModel from an Application and a BaseModel, each taken
 * from its own provider. The component gets the factory through create and calls get whenever a
 * view model is needed. newInstance holds the bare constructor call, so it can also be used with
 * values already in hand.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbs;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BbsMessageViewModel_Factory implements Factory<BbsMessageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public BbsMessageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BbsMessageViewModel get() {
    // Both providers are queried on every call, so each get builds a fresh view model.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static BbsMessageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new BbsMessageViewModel_Factory(applicationProvider, modelProvider);
  }

  public static BbsMessageViewModel newInstance(Application application, BaseModel model) {
    return new BbsMessageViewModel(application, model);
  }
}
