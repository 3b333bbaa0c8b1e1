/*
 * Dagger factory that asks ConfigModule for the interceptor options taken from a
 * ConfigModule.Builder; HttpModule_ProvideInterceptorConfigFactory combines these options with an
 * InterceptorConfig.Builder.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.data.AppliesOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigModule_ProvideInterceptorConfigOptionsFactory
    implements Factory<AppliesOptions.InterceptorConfigOptions> {
  private final ConfigModule module;

  private final Provider<ConfigModule.Builder> builderProvider;

  public ConfigModule_ProvideInterceptorConfigOptionsFactory(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * The builder is requested fresh on each call, so any sharing of one instance depends on the
   * provider's scope rather than on this class.
   */
  @Override
  public AppliesOptions.InterceptorConfigOptions get() {
    return provideInterceptorConfigOptions(module, builderProvider.get());
  }

  public static ConfigModule_ProvideInterceptorConfigOptionsFactory create(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    return new ConfigModule_ProvideInterceptorConfigOptionsFactory(module, builderProvider);
  }

  /**
   * The module's result is returned without a null check, so a null value passes straight through
   * to whatever consumes these options.
   */
  public static AppliesOptions.InterceptorConfigOptions provideInterceptorConfigOptions(
      ConfigModule instance, ConfigModule.Builder builder) {
    return instance.provideInterceptorConfigOptions(builder);
  }
}
