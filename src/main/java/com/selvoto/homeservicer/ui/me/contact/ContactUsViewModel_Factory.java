/*
 * Builds a ContactUsViewModel for Dagger by taking an Application and a BaseModel from two
 * providers and passing them to its constructor. The static create method wraps existing providers
 * in a new factory. The newInstance method builds the view model directly when the caller already
 * holds both values.
 */
package com.selvoto.homeservicer.ui.me.contact;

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
public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public ContactUsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // Both providers are asked for a value on every call, so each get call constructs a new view
    // model instead of reusing one.
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static ContactUsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new ContactUsViewModel_Factory(applicationProvider, modelProvider);
  }

  public static ContactUsViewModel newInstance(Application application, BaseModel model) {
    return new ContactUsViewModel(application, model);
  }
}
