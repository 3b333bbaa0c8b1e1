/*
 * Dagger factory that asks ConfigModule for the Retrofit options held by a ConfigModule.Builder,
 * obtaining a builder from its provider on every get() call.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.data.AppliesOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigModule_ProvideRetrofitOptionsFactory
    implements Factory<AppliesOptions.RetrofitOptions> {
  private final ConfigModule module;

  private final Provider<ConfigModule.Builder> builderProvider;

  public ConfigModule_ProvideRetrofitOptionsFactory(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * Delegates to the static method so that callers holding the module and a builder directly can
   * reach the same logic.
   */
  @Override
  public AppliesOptions.RetrofitOptions get() {
    return provideRetrofitOptions(module, builderProvider.get());
  }

  public static ConfigModule_ProvideRetrofitOptionsFactory create(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    return new ConfigModule_ProvideRetrofitOptionsFactory(module, builderProvider);
  }

  /**
   * The result is returned without a null check, unlike the base URL and Room options factories,
   * so a null from the module is handed on.
   */
  public static AppliesOptions.RetrofitOptions provideRetrofitOptions(
      ConfigModule instance, ConfigModule.Builder builder) {
    return instance.provideRetrofitOptions(builder);
  }
}
