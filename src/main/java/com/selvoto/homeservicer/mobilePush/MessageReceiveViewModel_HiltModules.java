/*
 * Registers MessageReceiveViewModel with Hilt's view-model lookup in two parts: BindsModule puts
 * the model into the multibound ViewModel map keyed by its class, and KeyModule adds the same
 * class key with the value true to the key set.
 */
package com.selvoto.homeservicer.mobilePush;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageReceiveViewModel_HiltModules {
  private MessageReceiveViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key must match the one in KeyModule so both maps name the same model.
     */
    @Binds
    @IntoMap
    @ClassKey(MessageReceiveViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageReceiveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(MessageReceiveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
