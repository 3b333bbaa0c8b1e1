/*
 * Dagger factory that builds PostBbslViewModel from an Application and a BaseModel. get pulls a
 * value from each provider on every call and constructs a new view model each time. create wraps
 * the two providers, and newInstance calls the constructor directly with ready values.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs;

import android.app.Application;

import com.selvoto.homeservicer.baselib.base.BaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBbslViewModel_Factory implements Factory<PostBbslViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseModel> modelProvider;

  public PostBbslViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    this.applicationProvider = applicationProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PostBbslViewModel get() {
    return newInstance(applicationProvider.get(), modelProvider.get());
  }

  public static PostBbslViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BaseModel> modelProvider) {
    return new PostBbslViewModel_Factory(applicationProvider, modelProvider);
  }

  public static PostBbslViewModel newInstance(Application application, BaseModel model) {
    return new PostBbslViewModel(application, model);
  }
}
