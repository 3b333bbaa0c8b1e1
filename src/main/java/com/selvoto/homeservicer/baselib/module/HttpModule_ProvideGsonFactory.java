/*
 * Dagger factory that produces a Gson instance by passing a GsonBuilder and GsonOptions to
 * HttpModule.provideGson. The builder comes from HttpModule_ProvideGsonBuilderFactory's type and
 * the options from ConfigModule's options factory, so this is where the two modules meet for JSON
 * setup. The resulting Gson is then a dependency of HttpModule_ProvideRetrofitBuilderFactory.
 */
package com.selvoto.homeservicer.baselib.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvoto.homeservicer.baselib.data.AppliesOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideGsonFactory implements Factory<Gson> {
  private final HttpModule module;

  private final Provider<GsonBuilder> builderProvider;

  private final Provider<AppliesOptions.GsonOptions> optionsProvider;

  public HttpModule_ProvideGsonFactory(
      HttpModule module,
      Provider<GsonBuilder> builderProvider,
      Provider<AppliesOptions.GsonOptions> optionsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the builder is requested before the options on each
   * call.
   */
  @Override
  public Gson get() {
    return provideGson(module, builderProvider.get(), optionsProvider.get());
  }

  public static HttpModule_ProvideGsonFactory create(
      HttpModule module,
      Provider<GsonBuilder> builderProvider,
      Provider<AppliesOptions.GsonOptions> optionsProvider) {
    return new HttpModule_ProvideGsonFactory(module, builderProvider, optionsProvider);
  }

  /**
   * Only the produced Gson is null-checked; a null options object is passed into the module
   * unchecked.
   */
  public static Gson provideGson(
      HttpModule instance, GsonBuilder builder, AppliesOptions.GsonOptions options) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(builder, options));
  }
}
