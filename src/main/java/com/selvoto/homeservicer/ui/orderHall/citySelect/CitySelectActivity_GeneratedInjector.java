/*
 * Declares the member-injection entry point for CitySelectActivity.
 */
package com.selvoto.homeservicer.ui.orderHall.citySelect;

public interface CitySelectActivity_GeneratedInjector {
  void injectCitySelectActivity(CitySelectActivity citySelectActivity);
}
