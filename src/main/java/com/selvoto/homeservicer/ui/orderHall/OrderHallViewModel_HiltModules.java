/*
 * Registers OrderHallViewModel for view-model lookup by class key. BindsModule maps the instance
 * into the ViewModel map under the OrderHallViewModel key, and KeyModule adds that key to the key
 * set with a constant true value. The private constructors keep the outer class and both modules
 * from being instantiated outside the class.
 */
package com.selvoto.homeservicer.ui.orderHall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class OrderHallViewModel_HiltModules {
  private OrderHallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(OrderHallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrderHallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(OrderHallViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
