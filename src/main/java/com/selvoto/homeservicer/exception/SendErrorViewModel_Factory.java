/*
 * Supplies SendErrorViewModel instances for dependency injection. get takes an Application from
 * the held provider and passes it to newInstance, so every call to get builds a new view model.
 */
package com.selvoto.homeservicer.exception;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendErrorViewModel_Factory implements Factory<SendErrorViewModel> {
  private final Provider<Application> applicationProvider;

  public SendErrorViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SendErrorViewModel get() {
    return newInstance(applicationProvider.get());
  }

  // Only wraps the provider; no view model is built until get is called.
  public static SendErrorViewModel_Factory create(Provider<Application> applicationProvider) {
    return new SendErrorViewModel_Factory(applicationProvider);
  }

  public static SendErrorViewModel newInstance(Application application) {
    return new SendErrorViewModel(application);
  }
}
