/*
 * Declares the hook that injects dependencies into a CalendarFragment instance.
 */
package com.selvoto.homeservicer.ui.calendar;

public interface CalendarFragment_GeneratedInjector {
  void injectCalendarFragment(CalendarFragment unused);
}
