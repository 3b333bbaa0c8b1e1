/*
 * Dagger factory for KeyModule's boolean marker, shared as a single instance. provide calls the
 * module method and passes the result through a null check, and get returns that result boxed.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostBbslViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostBbslViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(PostBbslViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create is first called, and class
   * initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final PostBbslViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostBbslViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
