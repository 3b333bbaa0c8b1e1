/*
 * Exposes the four views of fragment_order_hall_list: a frame root, a view typed as plain View, a
 * swipe-to-refresh container and a ViewPager2. It provides inflate and bind factories that resolve
 * to ViewDataBinding with that layout id. FragmentOrderHallListBindingImpl builds instances by
 * passing the mapped views into the protected constructor in field-name order.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.selvoto.homeservicer.R;

public abstract class FragmentOrderHallListBinding extends ViewDataBinding {
  /**
   * Root of the layout, typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Plain View type, so widget calls need a cast.
   */
  @NonNull
  public final View errorInternetView;

  /**
   * Typed ViewPager2 despite the field name, so RecyclerView methods are not available on it
   * directly.
   */
  @NonNull
  public final ViewPager2 recyclerView;

  /**
   * Its refreshing state and listener are left to the caller, since the binding sets neither.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * _localFieldCount counts the observable fields being watched; the subclass passes 0.
   */
  protected FragmentOrderHallListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, View errorInternetView,
      ViewPager2 recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorInternetView = errorInternetView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentOrderHallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached; getRoot() still has to be added to a container.
    return ViewDataBinding.<FragmentOrderHallListBinding>inflateInternal(inflater, R.layout.fragment_order_hall_list, null, false, component);
  }

  @NonNull
  public static FragmentOrderHallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supply the parent so layout_ attributes on the root are honoured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the parent during inflation.
    return ViewDataBinding.<FragmentOrderHallListBinding>inflateInternal(inflater, R.layout.fragment_order_hall_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderHallListBinding bind(@NonNull View view) {
    // Reuses an already inflated root of fragment_order_hall_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHallListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result.
    return (FragmentOrderHallListBinding)bind(component, view, R.layout.fragment_order_hall_list);
  }
}
