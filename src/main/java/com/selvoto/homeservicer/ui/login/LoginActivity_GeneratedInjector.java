/*
 * Declares the call that fills a LoginActivity's injected dependencies.
 */
package com.selvoto.homeservicer.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
