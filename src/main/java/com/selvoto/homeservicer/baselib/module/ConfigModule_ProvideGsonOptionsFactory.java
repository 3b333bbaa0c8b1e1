/*
 * Dagger factory that asks ConfigModule for the Gson options taken from a ConfigModule.Builder;
 * HttpModule_ProvideGsonFactory takes this options type together with a GsonBuilder.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.data.AppliesOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigModule_ProvideGsonOptionsFactory
    implements Factory<AppliesOptions.GsonOptions> {
  private final ConfigModule module;

  private final Provider<ConfigModule.Builder> builderProvider;

  public ConfigModule_ProvideGsonOptionsFactory(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * The builder is pulled from its provider on every call, and this class keeps no copy of it.
   */
  @Override
  public AppliesOptions.GsonOptions get() {
    return provideGsonOptions(module, builderProvider.get());
  }

  public static ConfigModule_ProvideGsonOptionsFactory create(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    return new ConfigModule_ProvideGsonOptionsFactory(module, builderProvider);
  }

  /**
   * No null check wraps this call, so a null returned by the module is handed on as it is.
   */
  public static AppliesOptions.GsonOptions provideGsonOptions(
      ConfigModule instance, ConfigModule.Builder builder) {
    return instance.provideGsonOptions(builder);
  }
}
