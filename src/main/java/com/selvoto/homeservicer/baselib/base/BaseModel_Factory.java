/*
 * Dagger factory for BaseModel. get() fetches an IDataRepository from its provider on every call
 * and passes it to newInstance, which calls the injected constructor, so each call yields a new
 * model.
 */
package com.selvoto.homeservicer.baselib.base;

import com.selvoto.homeservicer.baselib.data.IDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseModel_Factory implements Factory<BaseModel> {
  private final Provider<IDataRepository> dataRepositoryProvider;

  public BaseModel_Factory(Provider<IDataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BaseModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static BaseModel_Factory create(Provider<IDataRepository> dataRepositoryProvider) {
    return new BaseModel_Factory(dataRepositoryProvider);
  }

  public static BaseModel newInstance(IDataRepository dataRepository) {
    return new BaseModel(dataRepository);
  }
}
