package com.selvoto.homeservicer.ui.resetpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey below character for character, since the key set and the
      // ViewModel map are matched by this name.
      return "com.selvoto.homeservicer.ui.resetpassword.ResetPasswordViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places ResetPasswordViewModel in the ViewModel map under its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.ui.resetpassword.ResetPasswordViewModel")
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }
}
