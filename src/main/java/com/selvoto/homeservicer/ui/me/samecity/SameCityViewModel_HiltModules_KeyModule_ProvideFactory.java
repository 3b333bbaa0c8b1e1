/*
 * Exposes the boolean marker from SameCityViewModel's KeyModule as a Dagger factory. The create
 * method returns one shared instance, and get delegates to the static provide method.
 */
package com.selvoto.homeservicer.ui.me.samecity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SameCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SameCityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is autoboxed to a non-null Boolean, so this null check always passes and true
    // comes back.
    return Preconditions.checkNotNullFromProvides(SameCityViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this nested class on the first access to INSTANCE, so the factory is
  // created lazily and only once, even when several threads call create.
  private static final class InstanceHolder {
    private static final SameCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SameCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
