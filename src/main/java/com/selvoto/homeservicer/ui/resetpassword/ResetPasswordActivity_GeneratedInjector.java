/*
 * Declares the member-injection entry point for ResetPasswordActivity.
 */
package com.selvoto.homeservicer.ui.resetpassword;

public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
