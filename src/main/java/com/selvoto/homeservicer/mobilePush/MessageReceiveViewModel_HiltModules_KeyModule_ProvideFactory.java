/*
 * Supplies KeyModule's constant true to Dagger as a boxed Boolean. provide() checks the module
 * result for null, as a @Provides method must not return null, and create() always returns one
 * shared factory.
 */
package com.selvoto.homeservicer.mobilePush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageReceiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageReceiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(MessageReceiveViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers building the single instance until create() first runs.
  private static final class InstanceHolder {
    private static final MessageReceiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageReceiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
