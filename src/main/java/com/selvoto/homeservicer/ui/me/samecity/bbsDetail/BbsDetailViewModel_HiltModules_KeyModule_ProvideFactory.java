/*
 * Dagger factory for BbsDetailViewModel's key-set entry; it returns the true value from
 * KeyModule.provide after a not-null check.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BbsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BbsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(BbsDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the one shared factory is created on the first create call, and class
   * initialisation guarantees a single instance.
   */
  private static final class InstanceHolder {
    private static final BbsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BbsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
