/*
 * Dagger factory that asks ConfigModule for the Room database options taken from a
 * ConfigModule.Builder, using a builder obtained from its provider on every call.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.data.AppliesOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideRoomDatabaseOptionsFactory
    implements Factory<AppliesOptions.RoomDatabaseOptions> {
  private final ConfigModule module;

  private final Provider<ConfigModule.Builder> builderProvider;

  public ConfigModule_ProvideRoomDatabaseOptionsFactory(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * Nothing is cached here, so each call reaches the module again with whatever builder the
   * provider returns.
   */
  @Override
  public AppliesOptions.RoomDatabaseOptions get() {
    return provideRoomDatabaseOptions(module, builderProvider.get());
  }

  public static ConfigModule_ProvideRoomDatabaseOptionsFactory create(
      ConfigModule module, Provider<ConfigModule.Builder> builderProvider) {
    return new ConfigModule_ProvideRoomDatabaseOptionsFactory(module, builderProvider);
  }

  /**
   * Unlike the other option factories except the base URL one, this one wraps the result in
   * checkNotNullFromProvides, so a null from the module throws immediately.
   */
  public static AppliesOptions.RoomDatabaseOptions provideRoomDatabaseOptions(
      ConfigModule instance, ConfigModule.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDatabaseOptions(builder));
  }
}
