/*
 * Registers UserInfoViewModel for view-model lookup by class key. BindsModule places the instance
 * into the ViewModel map under the UserInfoViewModel key, and KeyModule contributes the same key
 * to the key set with a constant true value. The private constructors keep the outer class and
 * both modules from being instantiated outside the class; their annotations are what matter.
 */
package com.selvoto.homeservicer.ui.me.userInfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class UserInfoViewModel_HiltModules {
  private UserInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(UserInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(UserInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
