/*
 * Holds typed, non-null references to the views of the fragment_customer_service layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. Both
 * paths go through ViewDataBinding, which builds the concrete FragmentCustomerServiceBindingImpl;
 * its constructor fills every field exactly once. Because the fields are final, a binding always
 * points at the one view hierarchy it was created for. The overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the overloads that take one.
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

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class FragmentCustomerServiceBinding extends ViewDataBinding {
  /**
   * Root LinearLayout of the layout. It fills slot 0 of the mapped bindings array, not a slot
   * looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  /**
   * This is the only ImageView among the fields. The other unread indicators here are TextViews,
   * and this one comes from id iv_same_city_unread_num.
   */
  @NonNull
  public final ImageView ivSameCityUnreadNum;

  @NonNull
  public final LinearLayout llChangdanMsg;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llOrderMsg;

  @NonNull
  public final LinearLayout llSameCityMsg;

  /**
   * Custom NavBarView taken from slot 1 of the mapped bindings. Its type must match the view in
   * the layout, or the cast in the subclass fails at run time.
   */
  @NonNull
  public final NavBarView navbar;

  @NonNull
  public final TextView tvChangdanMsgTitle;

  @NonNull
  public final TextView tvChangdanUnreadNum;

  @NonNull
  public final TextView tvCustomerMessage;

  @NonNull
  public final TextView tvCustomerUnreadNum;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvNotifyChangdanMsg;

  @NonNull
  public final TextView tvNotifyChangdanMsgTime;

  @NonNull
  public final TextView tvNotifyMsg;

  @NonNull
  public final TextView tvNotifyMsgTime;

  @NonNull
  public final TextView tvNotifySameCityMsg;

  @NonNull
  public final TextView tvNotifySameCityMsgTime;

  @NonNull
  public final TextView tvOrderMsgTitle;

  @NonNull
  public final TextView tvOrderNotifyMsg;

  @NonNull
  public final TextView tvOrderNotifyMsgTime;

  @NonNull
  public final TextView tvOrderUnreadNum;

  @NonNull
  public final TextView tvSameCityMsgTitle;

  @NonNull
  public final TextView tvSameCityUnreadNum;

  @NonNull
  public final TextView tvUnreadNum;

  /**
   * Parameters run in alphabetical field order, not layout order. A caller must pass views in
   * exactly this order, because any LinearLayout or TextView would fit a wrong parameter of the
   * same type without a compile error. _localFieldCount is handed to ViewDataBinding, which sizes
   * its observable-field listeners from it.
   */
  protected FragmentCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout content,
      ImageView ivSameCityUnreadNum, LinearLayout llChangdanMsg, LinearLayout llKefu,
      LinearLayout llMsg, LinearLayout llOrderMsg, LinearLayout llSameCityMsg, NavBarView navbar,
      TextView tvChangdanMsgTitle, TextView tvChangdanUnreadNum, TextView tvCustomerMessage,
      TextView tvCustomerUnreadNum, TextView tvMsgTitle, TextView tvNotifyChangdanMsg,
      TextView tvNotifyChangdanMsgTime, TextView tvNotifyMsg, TextView tvNotifyMsgTime,
      TextView tvNotifySameCityMsg, TextView tvNotifySameCityMsgTime, TextView tvOrderMsgTitle,
      TextView tvOrderNotifyMsg, TextView tvOrderNotifyMsgTime, TextView tvOrderUnreadNum,
      TextView tvSameCityMsgTitle, TextView tvSameCityUnreadNum, TextView tvUnreadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.ivSameCityUnreadNum = ivSameCityUnreadNum;
    this.llChangdanMsg = llChangdanMsg;
    this.llKefu = llKefu;
    this.llMsg = llMsg;
    this.llOrderMsg = llOrderMsg;
    this.llSameCityMsg = llSameCityMsg;
    this.navbar = navbar;
    this.tvChangdanMsgTitle = tvChangdanMsgTitle;
    this.tvChangdanUnreadNum = tvChangdanUnreadNum;
    this.tvCustomerMessage = tvCustomerMessage;
    this.tvCustomerUnreadNum = tvCustomerUnreadNum;
    this.tvMsgTitle = tvMsgTitle;
    this.tvNotifyChangdanMsg = tvNotifyChangdanMsg;
    this.tvNotifyChangdanMsgTime = tvNotifyChangdanMsgTime;
    this.tvNotifyMsg = tvNotifyMsg;
    this.tvNotifyMsgTime = tvNotifyMsgTime;
    this.tvNotifySameCityMsg = tvNotifySameCityMsg;
    this.tvNotifySameCityMsgTime = tvNotifySameCityMsgTime;
    this.tvOrderMsgTitle = tvOrderMsgTitle;
    this.tvOrderNotifyMsg = tvOrderNotifyMsg;
    this.tvOrderNotifyMsgTime = tvOrderNotifyMsgTime;
    this.tvOrderUnreadNum = tvOrderUnreadNum;
    this.tvSameCityMsgTitle = tvSameCityMsgTitle;
    this.tvSameCityUnreadNum = tvSameCityUnreadNum;
    this.tvUnreadNum = tvUnreadNum;
  }

  /**
   * getDefaultComponent returns null unless the app has set a default DataBindingComponent. With
   * attachToRoot true the inflated view is added to root; with a non-null root and false, root
   * only supplies layout params.
   */
  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it, typed to
    // this class.
    return ViewDataBinding.<FragmentCustomerServiceBinding>inflateInternal(inflater, R.layout.fragment_customer_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not applied
   * until the caller adds the view to a parent.
   */
  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerServiceBinding>inflateInternal(inflater, R.layout.fragment_customer_service, null, false, component);
  }

  public static FragmentCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind passes the layout id to DataBindingUtil, which creates the Impl class
    // for this layout; that is why the downcast holds.
    return (FragmentCustomerServiceBinding)bind(component, view, R.layout.fragment_customer_service);
  }
}
