/*
 * Registers PostBbslViewModel with Hilt's view-model support. BindsModule puts the instance into
 * the ViewModel map under its class key, and KeyModule adds that class to the key set that marks
 * it as injectable. The private constructors keep these holder types from being instantiated.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class PostBbslViewModel_HiltModules {
  private PostBbslViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(PostBbslViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostBbslViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(PostBbslViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's presence under the class key matters; the boolean is a marker.
      return true;
    }
  }
}
