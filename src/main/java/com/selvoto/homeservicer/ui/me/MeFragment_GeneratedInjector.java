/*
 * Declares the call that fills a MeFragment's injected dependencies.
 */
package com.selvoto.homeservicer.ui.me;

public interface MeFragment_GeneratedInjector {
  void injectMeFragment(MeFragment meFragment);
}
