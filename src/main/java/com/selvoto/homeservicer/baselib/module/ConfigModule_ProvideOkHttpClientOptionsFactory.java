/*
 * Dagger factory that asks ConfigModule for OkHttp client options taken from a
 * ConfigModule.Builder; HttpModule_ProvideOkHttpClientFactory applies these options to an
 * OkHttpClient.Builder.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.data.AppliesOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigModule_ProvideOkHttpClientOptionsFactory
    implements Factory<AppliesOptions.OkHttpClientOptions> {
  private final ConfigModule module;

  private final Provider<ConfigModule.Builder> builderProvider;

  public ConfigModule_ProvideOkHttpClientOptionsFactory(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * Every call goes through the builder provider and the module again, and this class caches
   * nothing.
   */
  @Override
  public AppliesOptions.OkHttpClientOptions get() {
    return provideOkHttpClientOptions(module, builderProvider.get());
  }

  public static ConfigModule_ProvideOkHttpClientOptionsFactory create(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    return new ConfigModule_ProvideOkHttpClientOptionsFactory(module, builderProvider);
  }

  /**
   * No null check is applied, so whatever the module returns, null included, reaches the client
   * factory unchanged.
   */
  public static AppliesOptions.OkHttpClientOptions provideOkHttpClientOptions(
      ConfigModule instance, ConfigModule.Builder builder) {
    return instance.provideOkHttpClientOptions(builder);
  }
}
