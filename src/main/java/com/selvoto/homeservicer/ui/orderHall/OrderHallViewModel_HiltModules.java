package com.selvoto.homeservicer.ui.orderHall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderHallViewModel_HiltModules {
  private OrderHallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts OrderHallViewModel into the ViewModel map under its class name. This key must match the
     * string that KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.ui.orderHall.OrderHallViewModel")
    public abstract ViewModel binds(OrderHallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to the set of known ViewModel keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvoto.homeservicer.ui.orderHall.OrderHallViewModel";
    }
  }
}
