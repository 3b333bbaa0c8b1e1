/*
 * Dagger factory that builds a ConfigModule.Builder from an Android Context; every ConfigModule
 * option factory in this package takes that Builder type as its input.
 */
package com.selvoto.homeservicer.baselib.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigModuleBuilderFactory
    implements Factory<ConfigModule.Builder> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvideConfigModuleBuilderFactory(
      ConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is requested from its provider at call time, so each get() may hand the module a
   * different Context.
   */
  @Override
  public ConfigModule.Builder get() {
    return provideConfigModuleBuilder(module, contextProvider.get());
  }

  public static ConfigModule_ProvideConfigModuleBuilderFactory create(
      ConfigModule module, Provider<Context> contextProvider) {
    return new ConfigModule_ProvideConfigModuleBuilderFactory(module, contextProvider);
  }

  /**
   * A null builder from the module throws here rather than failing later inside a factory that
   * depends on it.
   */
  public static ConfigModule.Builder provideConfigModuleBuilder(
      ConfigModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigModuleBuilder(context));
  }
}
