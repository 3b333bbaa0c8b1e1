/*
 * Dagger factory that assembles the Retrofit.Builder from four inputs: the base HttpUrl from
 * ConfigModule, the OkHttpClient, the Gson instance, and the InterceptorConfig. It sits at the end
 * of the chain shown here, where config builder, options, interceptor config, client builder and
 * client all lead into this one call to HttpModule.provideRetrofitBuilder.
 */
package com.selvoto.homeservicer.baselib.module;

import com.google.gson.Gson;
import com.selvoto.homeservicer.baselib.http.InterceptorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * InterceptorConfig is also a dependency of the client builder factory behind clientProvider, so
   * whether both see the same instance depends on how these providers are scoped.
   */
  private final Provider<InterceptorConfig> configProvider;

  public HttpModule_ProvideRetrofitBuilderFactory(
      HttpModule module,
      Provider<HttpUrl> httpUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<InterceptorConfig> configProvider) {
    this.module = module;
    this.httpUrlProvider = httpUrlProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
  }

  /**
   * Arguments are evaluated left to right, so the URL is resolved first, then the client, then
   * Gson, then the config, and each is requested again on every call.
   */
  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(
        module, httpUrlProvider.get(), clientProvider.get(), gsonProvider.get(), configProvider.get());
  }

  public static HttpModule_ProvideRetrofitBuilderFactory create(
      HttpModule module,
      Provider<HttpUrl> httpUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<InterceptorConfig> configProvider) {
    return new HttpModule_ProvideRetrofitBuilderFactory(
        module, httpUrlProvider, clientProvider, gsonProvider, configProvider);
  }

  /**
   * A null builder returned by the module throws here through checkNotNullFromProvides; the four
   * inputs are passed to the module without being checked in this class.
   */
  public static Retrofit.Builder provideRetrofitBuilder(
      HttpModule instance,
      HttpUrl httpUrl,
      OkHttpClient client,
      Gson gson,
      InterceptorConfig config) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofitBuilder(httpUrl, client, gson, config));
  }
}
