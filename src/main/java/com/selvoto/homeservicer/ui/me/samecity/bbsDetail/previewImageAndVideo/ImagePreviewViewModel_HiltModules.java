/*
 * Registers ImagePreviewViewModel with Hilt's view model lookup in two parts. BindsModule puts the
 * view model into a map keyed by its class. KeyModule adds the same class key, with the value
 * true, to a key set that marks which view model classes are available.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class ImagePreviewViewModel_HiltModules {
  private ImagePreviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ImagePreviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImagePreviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(ImagePreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
