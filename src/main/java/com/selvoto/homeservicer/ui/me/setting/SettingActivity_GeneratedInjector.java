/*
 * Declares the single method an injection component uses to supply a SettingActivity's
 * dependencies.
 */
package com.selvoto.homeservicer.ui.me.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
