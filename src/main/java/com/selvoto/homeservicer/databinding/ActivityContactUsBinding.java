/*
 * Typed holder for R.layout.activity_contact_us, exposing a NavBarView and five TextViews as final
 * fields set once in the constructor. The inflate overloads end in ViewDataBinding.inflateInternal
 * with that layout id; those without a component use DataBindingUtil.getDefaultComponent. The bind
 * overloads attach a binding to a view already inflated from the layout.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  /**
   * First in field order, though it is slot 5 in the subclass's table.
   */
  @NonNull
  public final TextView cancellationOfAccount;

  @NonNull
  public final NavBarView navbar;

  @NonNull
  public final TextView tvEnterDev;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * The five TextView parameters share one type, so their order, alphabetical by field name, is
   * the only guard: passing tvPhone where tvVersion belongs compiles but swaps the views.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancellationOfAccount, NavBarView navbar, TextView tvEnterDev,
      TextView tvEnvironment, TextView tvPhone, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationOfAccount = cancellationOfAccount;
    this.navbar = navbar;
    this.tvEnterDev = tvEnterDev;
    this.tvEnvironment = tvEnvironment;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root belongs to no ViewGroup.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_contact_us.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
