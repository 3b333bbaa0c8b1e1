/*
 * Dagger factory that builds a WebViewViewModel from an Application and a BaseModel. get asks both
 * providers for a value on every call and passes them to newInstance, which calls the constructor;
 * create only wraps the two providers. Whether instances are shared between calls depends on how
 * those providers are scoped.
 */
package com.selvoto.homeservicer.webview;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public WebViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebViewViewModel get() {
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static WebViewViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new WebViewViewModel_Factory(applicationProvider, modelProvider);
  }

  public static WebViewViewModel newInstance(Application application, BaseModel model) {
    return new WebViewViewModel(application, model);
  }
}
