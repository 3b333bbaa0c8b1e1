package com.selvoto.homeservicer.ui.me.samecity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SameCityViewModel_HiltModules {
  private SameCityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string KeyModule adds to the set. A mismatch leaves the view model
     * unresolvable by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.ui.me.samecity.SameCityViewModel")
    public abstract ViewModel binds(SameCityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the BindsModule @StringKey above.
      return "com.selvoto.homeservicer.ui.me.samecity.SameCityViewModel";
    }
  }
}
