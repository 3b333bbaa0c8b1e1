/*
 * Declares the call that fills a ContactUsActivity's injected dependencies.
 */
package com.selvoto.homeservicer.ui.me.contact;

public interface ContactUsActivity_GeneratedInjector {
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
