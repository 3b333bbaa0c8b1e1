/*
 * Declares the member-injection entry point for RegisterActivity.
 */
package com.selvoto.homeservicer.ui.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
