/*
 * Registers CitySelectViewModel with Hilt's ViewModel map through two Dagger modules. KeyModule
 * adds the class to the key set of injectable view models. BindsModule maps the same class key to
 * the concrete instance, exposed as a ViewModel. The two entries share the class key that pairs
 * them up.
 */
package com.selvoto.homeservicer.ui.orderHall.citySelect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class CitySelectViewModel_HiltModules {
  private CitySelectViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(CitySelectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(CitySelectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CitySelectViewModel vm);
  }
}
