/*
 * Registers SameCityViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule places the view model in a map keyed by its class. KeyModule adds the same class key
 * to the key set that Hilt consults.
 */
package com.selvoto.homeservicer.ui.me.samecity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class SameCityViewModel_HiltModules {
  private SameCityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SameCityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SameCityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(SameCityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key records membership in the set, and the constant true is only the value
      // stored for that key.
      return true;
    }
  }
}
