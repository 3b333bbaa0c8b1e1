/*
 * Dagger factory that gets a GsonBuilder from HttpModule with no inputs;
 * HttpModule_ProvideGsonFactory takes this builder together with Gson options.
 */
package com.selvoto.homeservicer.baselib.module;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  private final HttpModule module;

  public HttpModule_ProvideGsonBuilderFactory(HttpModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request; nothing is cached in this class.
   */
  @Override
  public GsonBuilder get() {
    return provideGsonBuilder(module);
  }

  public static HttpModule_ProvideGsonBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideGsonBuilderFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null builder into an immediate exception.
   */
  public static GsonBuilder provideGsonBuilder(HttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonBuilder());
  }
}
