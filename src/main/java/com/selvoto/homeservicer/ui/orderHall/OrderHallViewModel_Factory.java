/*
 * Builds OrderHallViewModel instances on request. The factory stores providers for the Application
 * and for the BaseModel; each get call draws one value from each and forwards them to the
 * constructor through newInstance. The static create method only wraps given providers in a new
 * factory, while newInstance builds a view model from values the caller already has.
 */
package com.selvoto.homeservicer.ui.orderHall;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHallViewModel_Factory implements Factory<OrderHallViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public OrderHallViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderHallViewModel get() {
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static OrderHallViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new OrderHallViewModel_Factory(applicationProvider, modelProvider);
  }

  public static OrderHallViewModel newInstance(Application application, BaseModel model) {
    return new OrderHallViewModel(application, model);
  }
}
