/*
 * Serves SendErrorViewModel's key-set entry from one shared factory object. create returns the
 * instance held in a nested class. get delegates to provide, which calls KeyModule.provide and
 * checks the result for null before returning it, always true.
 */
package com.selvoto.homeservicer.exception;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(SendErrorViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class loads on the first create call, so the single instance is built lazily and
  // without locking.
  private static final class InstanceHolder {
    private static final SendErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendErrorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
