/*
 * Builds ChatSystemViewModel objects for Dagger injection. The factory keeps one provider for the
 * Application and one for the BaseModel. Each get() pulls a value from both and hands them to
 * newInstance, which calls the constructor.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSystemViewModel_Factory implements Factory<ChatSystemViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public ChatSystemViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatSystemViewModel get() {
    // Both providers are queried on each call, so a fresh view model is built every time.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static ChatSystemViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new ChatSystemViewModel_Factory(applicationProvider, modelProvider);
  }

  public static ChatSystemViewModel newInstance(Application application, BaseModel model) {
    return new ChatSystemViewModel(application, model);
  }
}
