/*
 * Dagger factory that produces the base HttpUrl by taking a ConfigModule.Builder from its provider
 * and passing it to ConfigModule.provideBaseUrl.
 */
package com.selvoto.homeservicer.baselib.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class ConfigModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final ConfigModule module;

  private final Provider<ConfigModule.Builder> builderProvider;

  public ConfigModule_ProvideBaseUrlFactory(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * Each call fetches the builder again and calls the module again, and nothing is cached here;
   * any reuse of one HttpUrl comes from the component's scoping.
   */
  @Override
  public HttpUrl get() {
    return provideBaseUrl(module, builderProvider.get());
  }

  public static ConfigModule_ProvideBaseUrlFactory create(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    return new ConfigModule_ProvideBaseUrlFactory(module, builderProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so consumers never receive a null
   * HttpUrl.
   */
  public static HttpUrl provideBaseUrl(ConfigModule instance, ConfigModule.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl(builder));
  }
}
