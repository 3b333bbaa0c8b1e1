/*
 * Hilt entry point through which the component injects a BbsMessageActivity's fields.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbs;

public interface BbsMessageActivity_GeneratedInjector {
  void injectBbsMessageActivity(BbsMessageActivity bbsMessageActivity);
}
