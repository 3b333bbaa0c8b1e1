/*
 * Registers SendErrorViewModel with Hilt's view-model lookup in two modules. One binds the class
 * into the view-model map. The other adds the same class key to the key set, with the value true.
 * Both are keyed by the same class, so they must name the same type.
 */
package com.selvoto.homeservicer.exception;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class SendErrorViewModel_HiltModules {
  /**
   * A private constructor means the outer class only groups the two modules and is never
   * instantiated.
   */
  private SendErrorViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SendErrorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SendErrorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(SendErrorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
