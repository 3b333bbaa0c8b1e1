package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers PostBbslViewModel with Hilt's view-model lookup.
 */
public final class PostBbslViewModel_HiltModules {
  private PostBbslViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the same string that KeyModule adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.PostBbslViewModel")
    public abstract ViewModel binds(PostBbslViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.PostBbslViewModel";
    }
  }
}
