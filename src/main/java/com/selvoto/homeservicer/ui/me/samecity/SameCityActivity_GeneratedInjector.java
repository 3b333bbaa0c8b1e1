/*
 * Declares the call that fills a SameCityActivity's injected dependencies.
 */
package com.selvoto.homeservicer.ui.me.samecity;

public interface SameCityActivity_GeneratedInjector {
  void injectSameCityActivity(SameCityActivity sameCityActivity);
}
