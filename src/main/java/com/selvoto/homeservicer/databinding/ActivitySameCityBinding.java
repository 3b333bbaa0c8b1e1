/*
 * Declares typed view references for the activity_same_city layout and the static entry points
 * that produce them. Each inflate overload ends in inflateInternal with
 * R.layout.activity_same_city. The bind overloads attach to a view that has already been inflated.
 * In both cases, a concrete subclass instance is returned whose constructor fills the six final
 * fields. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.MyListView;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class ActivitySameCityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendBbs;

  @NonNull
  public final LinearLayout llNewBbsCount;

  @NonNull
  public final MyListView mlvBbs;

  @NonNull
  public final NavBarView navbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBbsCount;

  /**
   * Stores the views handed over by a subclass constructor. Because the fields are final, the
   * references are fixed for the life of the binding. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected ActivitySameCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendBbs, LinearLayout llNewBbsCount, MyListView mlvBbs, NavBarView navbar,
      TabLayout tabLayout, TextView tvBbsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendBbs = btnSendBbs;
    this.llNewBbsCount = llNewBbsCount;
    this.mlvBbs = mlvBbs;
    this.navbar = navbar;
    this.tabLayout = tabLayout;
    this.tvBbsCount = tvBbsCount;
  }

  @NonNull
  public static ActivitySameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. Otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySameCityBinding>inflateInternal(inflater, R.layout.activity_same_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySameCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so callers never pass one themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivitySameCityBinding>inflateInternal(inflater, R.layout.activity_same_city, null, false, component);
  }

  public static ActivitySameCityBinding bind(@NonNull View view) {
    // Intended for a view already inflated from activity_same_city; the default component is
    // filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySameCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_same_city, because the base bind picks
    // the binding class by that layout id.
    return (ActivitySameCityBinding)bind(component, view, R.layout.activity_same_city);
  }
}
