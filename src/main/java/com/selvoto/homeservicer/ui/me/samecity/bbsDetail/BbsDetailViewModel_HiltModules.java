/*
 * Hilt modules that register BbsDetailViewModel for Hilt's view model lookup. BindsModule puts the
 * view model into a map keyed by its class, and KeyModule adds the same class key to the key set.
 * The outer class only groups the two and cannot be instantiated.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class BbsDetailViewModel_HiltModules {
  private BbsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(BbsDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BbsDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(BbsDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the class key in the set matters; the boolean itself carries no
      // meaning.
      return true;
    }
  }
}
