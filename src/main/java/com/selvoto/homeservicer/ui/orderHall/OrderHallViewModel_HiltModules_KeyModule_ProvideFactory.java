/*
 * Supplies the key-set flag for OrderHallViewModel as a Factory of Boolean. The create method
 * returns one shared instance, created the first time InstanceHolder is loaded, and get and
 * provide both return KeyModule.provide's value after a not-null check, which is always true.
 */
package com.selvoto.homeservicer.ui.orderHall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderHallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderHallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(OrderHallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderHallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderHallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
