package com.selvoto.homeservicer.ui.me.samecity.bbsDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BbsDetailViewModel_HiltModules {
  private BbsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.ui.me.samecity.bbsDetail.BbsDetailViewModel")
    public abstract ViewModel binds(BbsDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvoto.homeservicer.ui.me.samecity.bbsDetail.BbsDetailViewModel";
    }
  }
}
