/*
 * Wraps fragment_order_hall_cd_list, whose only exposed view is its root container. It offers
 * inflate and bind factories that route to ViewDataBinding with that layout id, using the default
 * component when none is given.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;

public abstract class FragmentOrderHallCdListBinding extends ViewDataBinding {
  /**
   * The root is always exposed; views without an id in the layout get no field.
   */
  @NonNull
  public final LinearLayout container;

  protected FragmentOrderHallCdListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    // Passes the bookkeeping arguments on before storing the single view.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentOrderHallCdListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHallCdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentOrderHallCdListBinding>inflateInternal(inflater, R.layout.fragment_order_hall_cd_list, null, false, component);
  }

  @NonNull
  public static FragmentOrderHallCdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the parent for layout-parameter resolution while leaving the attach choice to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHallCdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the parent-less variant above.
    return ViewDataBinding.<FragmentOrderHallCdListBinding>inflateInternal(inflater, R.layout.fragment_order_hall_cd_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderHallCdListBinding bind(@NonNull View view) {
    // The view must be the root of fragment_order_hall_cd_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHallCdListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result, which is typed as ViewDataBinding.
    return (FragmentOrderHallCdListBinding)bind(component, view, R.layout.fragment_order_hall_cd_list);
  }
}
