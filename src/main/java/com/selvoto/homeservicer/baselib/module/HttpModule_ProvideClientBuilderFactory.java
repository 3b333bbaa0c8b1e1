/*
 * Dagger factory that turns an InterceptorConfig into an OkHttpClient.Builder through
 * HttpModule.provideClientBuilder; HttpModule_ProvideOkHttpClientFactory consumes that builder
 * together with client options.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.http.InterceptorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  private final Provider<InterceptorConfig> configProvider;

  public HttpModule_ProvideClientBuilderFactory(
      HttpModule module, Provider<InterceptorConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  /**
   * The InterceptorConfig is requested on every call, so whether repeated calls see one config
   * depends on how its provider is scoped.
   */
  @Override
  public OkHttpClient.Builder get() {
    return provideClientBuilder(module, configProvider.get());
  }

  public static HttpModule_ProvideClientBuilderFactory create(
      HttpModule module, Provider<InterceptorConfig> configProvider) {
    return new HttpModule_ProvideClientBuilderFactory(module, configProvider);
  }

  /**
   * A null builder from the module throws here, before the OkHttpClient factory can try to use it.
   */
  public static OkHttpClient.Builder provideClientBuilder(
      HttpModule instance, InterceptorConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientBuilder(config));
  }
}
