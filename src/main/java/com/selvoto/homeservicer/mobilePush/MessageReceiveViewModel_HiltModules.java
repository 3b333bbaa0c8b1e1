package com.selvoto.homeservicer.mobilePush;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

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

    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.mobilePush.MessageReceiveViewModel")
    public abstract ViewModel binds(MessageReceiveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same class name as the map key in BindsModule; change both together.
      return "com.selvoto.homeservicer.mobilePush.MessageReceiveViewModel";
    }
  }
}
