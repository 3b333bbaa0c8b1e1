/*
 * Dagger factory that gets an empty-handed InterceptorConfig.Builder from HttpModule with no
 * inputs. HttpModule_ProvideInterceptorConfigFactory is the consumer that combines this builder
 * with the interceptor options.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.http.InterceptorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideInterceptorConfigBuilderFactory
    implements Factory<InterceptorConfig.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideInterceptorConfigBuilderFactory(HttpModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again, so a new or shared builder depends entirely on the module
   * and scoping.
   */
  @Override
  public InterceptorConfig.Builder get() {
    return provideInterceptorConfigBuilder(module);
  }

  public static HttpModule_ProvideInterceptorConfigBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideInterceptorConfigBuilderFactory(module);
  }

  /**
   * Throws at once if the module returns null.
   */
  public static InterceptorConfig.Builder provideInterceptorConfigBuilder(HttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptorConfigBuilder());
  }
}
