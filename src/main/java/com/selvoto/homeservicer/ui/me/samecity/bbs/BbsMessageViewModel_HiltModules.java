/*
 * Hilt modules that register BbsMessageViewModel for Hilt's view model lookup. BindsModule puts
 * the view model into a map keyed by its class, and KeyModule adds that same class key to the key
 * set. The outer class only groups the two and cannot be instantiated.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class BbsMessageViewModel_HiltModules {
  private BbsMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(BbsMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BbsMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(BbsMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning; only the presence of the class key in the set
      // matters.
      return true;
    }
  }
}
