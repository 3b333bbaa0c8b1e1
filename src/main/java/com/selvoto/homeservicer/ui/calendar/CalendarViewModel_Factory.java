/*
 * Builds CalendarViewModel instances for Dagger from two providers, one for the Application and
 * one for the BaseModel. create only wraps the providers, so neither dependency is resolved until
 * get runs. get then calls newInstance, which invokes the constructor directly.
 */
package com.selvoto.homeservicer.ui.calendar;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public CalendarViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Nothing is cached here, so each call pulls fresh values from both providers and returns a
    // new view model.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static CalendarViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new CalendarViewModel_Factory(applicationProvider, modelProvider);
  }

  public static CalendarViewModel newInstance(Application application, BaseModel model) {
    return new CalendarViewModel(application, model);
  }
}
