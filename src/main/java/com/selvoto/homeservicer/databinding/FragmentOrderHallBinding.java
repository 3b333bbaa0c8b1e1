/*
 * Holds typed references to the views of fragment_order_hall and provides inflate and bind entry
 * points for that layout. The views cover a navigation bar, a tab strip, address and spinner rows,
 * two list views, a scroll area with a join button, a coordinator with a floating action button,
 * and several status text views. Both the inflate route and the bind route end in ViewDataBinding
 * with R.layout.fragment_order_hall. FragmentOrderHallBindingImpl produces the instances, and its
 * cast list must agree with the parameter list here.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.MyListView;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class FragmentOrderHallBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJoin;

  /**
   * The layout root. It is a LinearLayout, and the coordinator and fab are separate views inside
   * the hierarchy.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Declared as a plain View, so callers need a cast before using any widget-specific method.
   */
  @NonNull
  public final View errorInternetView;

  @NonNull
  public final FloatingActionButton fab;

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

  /**
   * The two MyListView fields refer to two distinct views with separate ids, held at separate
   * slots in the subclass.
   */
  @NonNull
  public final MyListView lvCdOrderhall;

  @NonNull
  public final LinearLayout lvLeaveAndOrder;

  @NonNull
  public final MyListView lvOrderhall;

  @NonNull
  public final NavBarView navbar;

  @NonNull
  public final LinearLayout relPartTime;

  @NonNull
  public final ScrollView sclBaojieJoin;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBjAddress;

  @NonNull
  public final TextView tvLeave;

  /**
   * The field name follows the layout id tv_not_odrer exactly, so renaming one means renaming the
   * other.
   */
  @NonNull
  public final TextView tvNotOdrer;

  @NonNull
  public final TextView tvNotPermission;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderRecord;

  @NonNull
  public final TextView tvSpinner;

  /**
   * 25 views follow the three bookkeeping arguments, sorted by field name; the subclass must pass
   * them in this order.
   */
  protected FragmentOrderHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnJoin, LinearLayout container, CoordinatorLayout coordinator,
      View errorInternetView, FloatingActionButton fab, ImageView ivLocation, ImageView ivSpinner,
      LinearLayout llAddress, LinearLayout llBjAddress, LinearLayout llSpinner,
      MyListView lvCdOrderhall, LinearLayout lvLeaveAndOrder, MyListView lvOrderhall,
      NavBarView navbar, LinearLayout relPartTime, ScrollView sclBaojieJoin, TabLayout tabLayout,
      TextView tvAddress, TextView tvBjAddress, TextView tvLeave, TextView tvNotOdrer,
      TextView tvNotPermission, TextView tvOrder, TextView tvOrderRecord, TextView tvSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.container = container;
    this.coordinator = coordinator;
    this.errorInternetView = errorInternetView;
    this.fab = fab;
    this.ivLocation = ivLocation;
    this.ivSpinner = ivSpinner;
    this.llAddress = llAddress;
    this.llBjAddress = llBjAddress;
    this.llSpinner = llSpinner;
    this.lvCdOrderhall = lvCdOrderhall;
    this.lvLeaveAndOrder = lvLeaveAndOrder;
    this.lvOrderhall = lvOrderhall;
    this.navbar = navbar;
    this.relPartTime = relPartTime;
    this.sclBaojieJoin = sclBaojieJoin;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.tvBjAddress = tvBjAddress;
    this.tvLeave = tvLeave;
    this.tvNotOdrer = tvNotOdrer;
    this.tvNotPermission = tvNotPermission;
    this.tvOrder = tvOrder;
    this.tvOrderRecord = tvOrderRecord;
    this.tvSpinner = tvSpinner;
  }

  @NonNull
  public static FragmentOrderHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is handed through untouched to the inflation call, so a null here means no
    // custom binding adapters are supplied.
    return ViewDataBinding.<FragmentOrderHallBinding>inflateInternal(inflater, R.layout.fragment_order_hall, null, false, component);
  }

  @NonNull
  public static FragmentOrderHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent but attachToRoot false, the root gets its layout parameters from the parent
    // and the caller still decides when to add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated root is added to the parent during inflation, and it
    // must not be added again.
    return ViewDataBinding.<FragmentOrderHallBinding>inflateInternal(inflater, R.layout.fragment_order_hall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderHallBinding bind(@NonNull View view) {
    // Attaches to an existing root of fragment_order_hall instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHallBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; the layout id decides which binding class is created.
    return (FragmentOrderHallBinding)bind(component, view, R.layout.fragment_order_hall);
  }
}
