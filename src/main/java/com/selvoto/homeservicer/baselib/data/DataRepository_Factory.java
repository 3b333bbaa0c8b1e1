/*
 * Supplies DataRepository instances to Dagger. get() first builds an empty repository with the
 * no-argument constructor, then fills its three fields through the static setters of
 * DataRepository_MembersInjector. Retrofit is passed as a lazy handle, while the application and
 * Room options are taken from their providers at once.
 */
package com.selvoto.homeservicer.baselib.data;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppliesOptions.RoomDatabaseOptions> mRoomDatabaseOptionsProvider;

  public DataRepository_Factory(Provider<Retrofit> mRetrofitProvider, Provider<Application> mApplicationProvider, Provider<AppliesOptions.RoomDatabaseOptions> mRoomDatabaseOptionsProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mRoomDatabaseOptionsProvider = mRoomDatabaseOptionsProvider;
  }

  @Override
  public DataRepository get() {
    DataRepository instance = newInstance();
    // DoubleCheck.lazy defers the Retrofit provider until the repository first asks for it, then
    // reuses that one value.
    DataRepository_MembersInjector.injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
    DataRepository_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DataRepository_MembersInjector.injectMRoomDatabaseOptions(instance, mRoomDatabaseOptionsProvider.get());
    return instance;
  }

  public static DataRepository_Factory create(Provider<Retrofit> mRetrofitProvider, Provider<Application> mApplicationProvider, Provider<AppliesOptions.RoomDatabaseOptions> mRoomDatabaseOptionsProvider) {
    return new DataRepository_Factory(mRetrofitProvider, mApplicationProvider, mRoomDatabaseOptionsProvider);
  }

  /**
   * Leaves all injected fields unset; get() fills them straight after.
   */
  public static DataRepository newInstance() {
    return new DataRepository();
  }
}
