/*
 * Declares the single method an injection component uses to supply a UserInfoActivity's
 * dependencies.
 */
package com.selvoto.homeservicer.ui.me.userInfo;

public interface UserInfoActivity_GeneratedInjector {
  void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
