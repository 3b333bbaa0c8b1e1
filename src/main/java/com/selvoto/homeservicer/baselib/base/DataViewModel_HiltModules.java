package com.selvoto.homeservicer.baselib.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DataViewModel_HiltModules {
  private DataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts DataViewModel into the ViewModel map under its fully qualified class name. This key
     * must equal the string provided in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.baselib.base.DataViewModel")
    public abstract ViewModel binds(DataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule.
      return "com.selvoto.homeservicer.baselib.base.DataViewModel";
    }
  }
}
