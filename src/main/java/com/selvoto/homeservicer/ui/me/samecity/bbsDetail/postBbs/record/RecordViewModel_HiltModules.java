/*
 * Registers RecordViewModel with Hilt's view model support. BindsModule puts the instance into
 * Hilt's view model map keyed by its class, and KeyModule adds that class to the key set marking
 * it as provided by Hilt.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.record;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class RecordViewModel_HiltModules {
  private RecordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(RecordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(RecordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
