/*
 * Builds SettingViewModel instances on request. The factory keeps one provider for the Application
 * and one for the BaseModel, and each get call asks both providers for a value and hands the pair
 * to the constructor through newInstance. The static create method only wraps the given providers
 * in a new factory, while newInstance lets code build a view model directly from values it already
 * holds.
 */
package com.selvoto.homeservicer.ui.me.setting;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public SettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new SettingViewModel_Factory(applicationProvider, modelProvider);
  }

  public static SettingViewModel newInstance(Application application, BaseModel model) {
    return new SettingViewModel(application, model);
  }
}
