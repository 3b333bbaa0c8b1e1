package com.selvoto.homeservicer.exception;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendErrorViewModel_HiltModules {
  private SendErrorViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.exception.SendErrorViewModel")
    public abstract ViewModel binds(SendErrorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvoto.homeservicer.exception.SendErrorViewModel";
    }
  }
}
