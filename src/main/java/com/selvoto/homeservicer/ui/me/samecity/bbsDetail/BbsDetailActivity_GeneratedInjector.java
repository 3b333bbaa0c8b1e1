/*
 * Hilt entry point through which the component injects a BbsDetailActivity's fields.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail;

public interface BbsDetailActivity_GeneratedInjector {
  void injectBbsDetailActivity(BbsDetailActivity bbsDetailActivity);
}
