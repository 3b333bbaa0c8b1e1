/*
 * Dagger factory for RecordViewModel. It stores providers for the Application and the BaseModel,
 * and each get() asks both for a value and builds a new view model, so nothing is cached here.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.record;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordViewModel_Factory implements Factory<RecordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public RecordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecordViewModel get() {
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static RecordViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new RecordViewModel_Factory(applicationProvider, modelProvider);
  }

  // Builds from plain values, for callers that already hold the Application and BaseModel rather
  // than providers.
  public static RecordViewModel newInstance(Application application, BaseModel model) {
    return new RecordViewModel(application, model);
  }
}
