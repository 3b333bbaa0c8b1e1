package com.selvoto.homeservicer.ui.customerservice.chatSystem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatSystemViewModel_HiltModules {
  private ChatSystemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the class name KeyModule puts in the set, because Hilt looks view
     * models up by that string.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemViewModel")
    public abstract ViewModel binds(ChatSystemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character.
      return "com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemViewModel";
    }
  }
}
