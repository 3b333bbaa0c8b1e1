/*
 * Dagger factory that builds the OkHttpClient by passing an OkHttpClient.Builder and client
 * options to HttpModule.provideOkHttpClient. The builder already carries whatever
 * HttpModule_ProvideClientBuilderFactory applied from the InterceptorConfig, so the data runs from
 * interceptor options through the builder to this client. The client is then handed to
 * HttpModule_ProvideRetrofitBuilderFactory.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.data.AppliesOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<AppliesOptions.OkHttpClientOptions> optionsProvider;

  public HttpModule_ProvideOkHttpClientFactory(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AppliesOptions.OkHttpClientOptions> optionsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * Both providers are queried on every call, the builder first, and no client is cached in this
   * class.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, builderProvider.get(), optionsProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientFactory create(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AppliesOptions.OkHttpClientOptions> optionsProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, builderProvider, optionsProvider);
  }

  /**
   * The options object is not null-checked before reaching the module, but a null client from the
   * module throws here.
   */
  public static OkHttpClient provideOkHttpClient(
      HttpModule instance,
      OkHttpClient.Builder builder,
      AppliesOptions.OkHttpClientOptions options) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(builder, options));
  }
}
