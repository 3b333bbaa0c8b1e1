/*
 * Declares the call that fills a MainActivity's injected dependencies.
 */
package com.selvoto.homeservicer.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
