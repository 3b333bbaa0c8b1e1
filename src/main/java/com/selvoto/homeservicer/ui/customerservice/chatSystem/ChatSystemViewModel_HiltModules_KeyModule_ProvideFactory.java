/*
 * Supplies KeyModule's boolean to Dagger. get() and provide() both return KeyModule.provide()
 * after a not-null check, and create() always hands back one shared instance that the nested
 * holder class builds on first use.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSystemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatSystemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ChatSystemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChatSystemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatSystemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
