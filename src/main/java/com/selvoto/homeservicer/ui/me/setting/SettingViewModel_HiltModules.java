package com.selvoto.homeservicer.ui.me.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts SettingViewModel into the ViewModel map under its class name. This key must match the
     * string that KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.ui.me.setting.SettingViewModel")
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to the set of known ViewModel keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvoto.homeservicer.ui.me.setting.SettingViewModel";
    }
  }
}
