/*
 * Typed holder for R.layout.activity_city_slect, exposing a root LinearLayout, two GridViews, a
 * NavBarView and two TextViews as final fields. Its inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and its bind overloads wrap a view already
 * inflated from it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class ActivityCitySlectBinding extends ViewDataBinding {
  /**
   * The subclass passes bindings slot 0 here, so container is the layout's root view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Same type as lvOtherCities, so passing the two in swapped order would compile without error.
   */
  @NonNull
  public final GridView lvHostCities;

  @NonNull
  public final GridView lvOtherCities;

  @NonNull
  public final NavBarView navbar;

  @NonNull
  public final TextView tvAddressCity;

  @NonNull
  public final TextView tvGps;

  /**
   * Parameters follow alphabetical field order, not the view order in the layout.
   */
  protected ActivityCitySlectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, GridView lvHostCities, GridView lvOtherCities, NavBarView navbar,
      TextView tvAddressCity, TextView tvGps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.lvHostCities = lvHostCities;
    this.lvOtherCities = lvOtherCities;
    this.navbar = navbar;
    this.tvAddressCity = tvAddressCity;
    this.tvGps = tvGps;
  }

  @NonNull
  public static ActivityCitySlectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitySlectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCitySlectBinding>inflateInternal(inflater, R.layout.activity_city_slect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCitySlectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitySlectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<ActivityCitySlectBinding>inflateInternal(inflater, R.layout.activity_city_slect, null, false, component);
  }

  public static ActivityCitySlectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCitySlectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_city_slect.
    return (ActivityCitySlectBinding)bind(component, view, R.layout.activity_city_slect);
  }
}
