/*
 * Registers ChatSystemViewModel with Hilt's view model maps through two Dagger modules that share
 * one class key. BindsModule puts the view model into the map of ViewModel bindings, and KeyModule
 * puts true into the key set under the same key.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class ChatSystemViewModel_HiltModules {
  private ChatSystemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChatSystemViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatSystemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(ChatSystemViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
