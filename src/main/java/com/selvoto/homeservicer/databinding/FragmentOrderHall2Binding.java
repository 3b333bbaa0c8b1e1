/*
 * Exposes the views of the fragment_order_hall_2 layout as typed, non-null final fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_order_hall_2. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). FragmentOrderHall2BindingImpl supplies the views to the
 * protected constructor, so the field set here and the casts made there must stay in step.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selvoto.homeservicer.R;

public abstract class FragmentOrderHall2Binding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass takes it from slot 0 of the mapped views rather than
   * from the id table.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBjAddress;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final LinearLayout lvLeaveAndOrder;

  @NonNull
  public final LinearLayout relPartTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBjAddress;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderRecord;

  @NonNull
  public final TextView tvSpinner;

  /**
   * Sits beside tabLayout, but the binding does not connect the two, so any pairing of tabs and
   * pages is left to the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive in field-name order, not layout order. _localFieldCount is the number of
   * observable fields the binding watches, and the subclass passes 0.
   */
  protected FragmentOrderHall2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView ivLocation, ImageView ivSpinner, LinearLayout llAddress,
      LinearLayout llBjAddress, LinearLayout llSpinner, LinearLayout lvLeaveAndOrder,
      LinearLayout relPartTime, TabLayout tabLayout, TextView tvAddress, TextView tvBjAddress,
      TextView tvLeave, TextView tvOrder, TextView tvOrderRecord, TextView tvSpinner,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLocation = ivLocation;
    this.ivSpinner = ivSpinner;
    this.llAddress = llAddress;
    this.llBjAddress = llBjAddress;
    this.llSpinner = llSpinner;
    this.lvLeaveAndOrder = lvLeaveAndOrder;
    this.relPartTime = relPartTime;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.tvBjAddress = tvBjAddress;
    this.tvLeave = tvLeave;
    this.tvOrder = tvOrder;
    this.tvOrderRecord = tvOrderRecord;
    this.tvSpinner = tvSpinner;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentOrderHall2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the returned
    // view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: getRoot() on the result is the freshly inflated root
    // view.
    return ViewDataBinding.<FragmentOrderHall2Binding>inflateInternal(inflater, R.layout.fragment_order_hall_2, null, false, component);
  }

  @NonNull
  public static FragmentOrderHall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this form inside a container, for example a fragment's onCreateView with attachToRoot
    // false, so layout parameters are computed against the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHall2Binding>inflateInternal(inflater, R.layout.fragment_order_hall_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderHall2Binding bind(@NonNull View view) {
    // For a view already inflated from fragment_order_hall_2; the view must be that layout's root,
    // because the lookup is made by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHall2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (FragmentOrderHall2Binding)bind(component, view, R.layout.fragment_order_hall_2);
  }
}
