/*
 * Declares typed references to eleven views of the fragment_calendar layout. These include the
 * CalendarLayout and CalendarView from the com.haibin.calendarview library alongside list, image
 * and text views. The static inflate overloads go through inflateInternal with
 * R.layout.fragment_calendar, and bind wraps a view already inflated from it. Whichever path is
 * taken, a subclass constructor hands the mapped views to the protected constructor, which assigns
 * every final field once.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final ImageView ibCalendar;

  @NonNull
  public final ListView lvCalendarOrderInfoList;

  @NonNull
  public final NavBarView navbar;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvNotOdrer;

  @NonNull
  public final TextView tvYear;

  /**
   * Takes eleven view parameters in field order. Five share the TextView type, so passing them in
   * a different order still compiles but would bind tvLunar, for example, to another TextView.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, FrameLayout flCurrent,
      ImageView ibCalendar, ListView lvCalendarOrderInfoList, NavBarView navbar,
      TextView tvCurrentDay, TextView tvLunar, TextView tvMonthDay, TextView tvNotOdrer,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flCurrent = flCurrent;
    this.ibCalendar = ibCalendar;
    this.lvCalendarOrderInfoList = lvCalendarOrderInfoList;
    this.navbar = navbar;
    this.tvCurrentDay = tvCurrentDay;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvNotOdrer = tvNotOdrer;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view. A fragment returning its view from onCreateView relies on this.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_calendar and returns its binding typed as this
    // class.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root carries no parent layout parameters.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_calendar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout id, which selects the binding class.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
