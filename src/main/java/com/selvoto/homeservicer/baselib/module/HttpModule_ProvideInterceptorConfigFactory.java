/*
 * Dagger factory that produces the InterceptorConfig by handing an InterceptorConfig.Builder and
 * the interceptor options to HttpModule.provideInterceptorConfig. This config feeds two consumers:
 * HttpModule_ProvideClientBuilderFactory, which uses it to build the OkHttpClient.Builder, and
 * HttpModule_ProvideRetrofitBuilderFactory, which receives it directly.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.data.AppliesOptions;
import com.selvoto.homeservicer.baselib.http.InterceptorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideInterceptorConfigFactory
    implements Factory<InterceptorConfig> {
  private final HttpModule module;

  private final Provider<InterceptorConfig.Builder> builderProvider;

  private final Provider<AppliesOptions.InterceptorConfigOptions> optionsProvider;

  public HttpModule_ProvideInterceptorConfigFactory(
      HttpModule module,
      Provider<InterceptorConfig.Builder> builderProvider,
      Provider<AppliesOptions.InterceptorConfigOptions> optionsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * The builder is fetched before the options because arguments are evaluated left to right, and
   * both are fetched again on each call.
   */
  @Override
  public InterceptorConfig get() {
    return provideInterceptorConfig(module, builderProvider.get(), optionsProvider.get());
  }

  public static HttpModule_ProvideInterceptorConfigFactory create(
      HttpModule module,
      Provider<InterceptorConfig.Builder> builderProvider,
      Provider<AppliesOptions.InterceptorConfigOptions> optionsProvider) {
    return new HttpModule_ProvideInterceptorConfigFactory(
        module, builderProvider, optionsProvider);
  }

  /**
   * The options may arrive as null, since the options factory does not check them; only the
   * returned InterceptorConfig is checked, and a null one throws here.
   */
  public static InterceptorConfig provideInterceptorConfig(
      HttpModule instance,
      InterceptorConfig.Builder builder,
      AppliesOptions.InterceptorConfigOptions options) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideInterceptorConfig(builder, options));
  }
}
