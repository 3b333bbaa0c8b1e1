/*
 * Declares the single method an injection component uses to supply an OrderHall2Fragment's
 * dependencies.
 */
package com.selvoto.homeservicer.ui.orderHall;

public interface OrderHall2Fragment_GeneratedInjector {
  void injectOrderHall2Fragment(OrderHall2Fragment orderHall2Fragment);
}
