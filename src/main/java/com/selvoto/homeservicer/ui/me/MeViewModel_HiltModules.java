package com.selvoto.homeservicer.ui.me;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeViewModel_HiltModules {
  private MeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string KeyModule adds to the set, since the view model is resolved by
     * this name.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.ui.me.MeViewModel")
    public abstract ViewModel binds(MeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep in step with the BindsModule @StringKey above.
      return "com.selvoto.homeservicer.ui.me.MeViewModel";
    }
  }
}
