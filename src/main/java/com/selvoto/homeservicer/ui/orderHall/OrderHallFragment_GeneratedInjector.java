/*
 * Declares the single method an injection component uses to supply an OrderHallFragment's
 * dependencies.
 */
package com.selvoto.homeservicer.ui.orderHall;

public interface OrderHallFragment_GeneratedInjector {
  void injectOrderHallFragment(OrderHallFragment orderHallFragment);
}
