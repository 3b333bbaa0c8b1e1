/*
 * Typed holder for the two views of R.layout.activity_bbs_message, a ListView and a NavBarView,
 * each set once in the constructor. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, using the default DataBindingComponent when none is given. Each bind
 * overload builds the binding for a view already inflated from the layout.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class ActivityBbsMessageBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvBbsMessage;

  @NonNull
  public final NavBarView navbar;

  /**
   * Parameters come in alphabetical order of the field names; the subclass passes the views it
   * found, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityBbsMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvBbsMessage, NavBarView navbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvBbsMessage = lvBbsMessage;
    this.navbar = navbar;
  }

  @NonNull
  public static ActivityBbsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBbsMessageBinding>inflateInternal(inflater, R.layout.activity_bbs_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBbsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is left detached.
    return ViewDataBinding.<ActivityBbsMessageBinding>inflateInternal(inflater, R.layout.activity_bbs_message, null, false, component);
  }

  public static ActivityBbsMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBbsMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_bbs_message.
    return (ActivityBbsMessageBinding)bind(component, view, R.layout.activity_bbs_message);
  }
}
