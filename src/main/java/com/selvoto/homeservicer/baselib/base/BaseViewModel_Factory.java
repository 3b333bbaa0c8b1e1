/*
 * Dagger factory that builds a BaseViewModel from the Application alone, through the constructor
 * that sets no model. Each get() makes a new instance whose getModel returns null and whose
 * onDestroy has no model to release.
 */
package com.selvoto.homeservicer.baselib.base;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewModel_Factory<M extends BaseModel> implements Factory<BaseViewModel<M>> {
  private final Provider<Application> applicationProvider;

  public BaseViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseViewModel<M> get() {
    return newInstance(applicationProvider.get());
  }

  public static <M extends BaseModel> BaseViewModel_Factory<M>  create(
      Provider<Application> applicationProvider) {
    return new BaseViewModel_Factory<>(applicationProvider);
  }

  public static <M extends BaseModel> BaseViewModel<M> newInstance(Application application) {
    return new BaseViewModel<>(application);
  }
}
