/*
 * Fills the injected fields of a DataRepository that is already constructed. injectMembers takes a
 * value from each of three providers and passes it to a static setter that writes the field
 * directly. DataRepository_Factory calls the same static setters, so both paths set the fields the
 * same way. Nothing is checked, so a null from a provider is stored as is.
 */
package com.selvoto.homeservicer.baselib.data;

import android.app.Application;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataRepository_MembersInjector implements MembersInjector<DataRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppliesOptions.RoomDatabaseOptions> mRoomDatabaseOptionsProvider;

  public DataRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider, Provider<Application> mApplicationProvider, Provider<AppliesOptions.RoomDatabaseOptions> mRoomDatabaseOptionsProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mRoomDatabaseOptionsProvider = mRoomDatabaseOptionsProvider;
  }

  public static MembersInjector<DataRepository> create(Provider<Retrofit> mRetrofitProvider, Provider<Application> mApplicationProvider, Provider<AppliesOptions.RoomDatabaseOptions> mRoomDatabaseOptionsProvider) {
    return new DataRepository_MembersInjector(mRetrofitProvider, mApplicationProvider, mRoomDatabaseOptionsProvider);
  }

  @Override
  public void injectMembers(DataRepository instance) {
    // Retrofit stays behind a lazy wrapper, so its provider is not called until the repository
    // reads the value.
    injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
    injectMApplication(instance, mApplicationProvider.get());
    injectMRoomDatabaseOptions(instance, mRoomDatabaseOptionsProvider.get());
  }

  public static void injectMRetrofit(DataRepository instance, Lazy<Retrofit> mRetrofit) {
    // These direct writes need mRetrofit, mApplication and mRoomDatabaseOptions to be visible
    // within this package rather than private.
    instance.mRetrofit = mRetrofit;
  }

  public static void injectMApplication(DataRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMRoomDatabaseOptions(DataRepository instance,
      AppliesOptions.RoomDatabaseOptions mRoomDatabaseOptions) {
    instance.mRoomDatabaseOptions = mRoomDatabaseOptions;
  }
}
