/*
 * Builds MessageReceiveViewModel instances for Dagger. Each get() asks the injected provider for
 * an Application and hands it to newInstance, so every call yields a new, uncached view model;
 * create() wraps a provider and newInstance() builds a model without one.
 */
package com.selvoto.homeservicer.mobilePush;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageReceiveViewModel_Factory implements Factory<MessageReceiveViewModel> {
  private final Provider<Application> applicationProvider;

  public MessageReceiveViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageReceiveViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MessageReceiveViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MessageReceiveViewModel_Factory(applicationProvider);
  }

  public static MessageReceiveViewModel newInstance(Application application) {
    return new MessageReceiveViewModel(application);
  }
}
