/*
 * Typed holder for the views of R.layout.activity_chat_sysyem: a MyChatListView, a NavBarView and
 * a TextView, each stored once as a final field. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id and supply the default DataBindingComponent
 * when the caller gives none. The bind overloads wrap a view already inflated from the layout.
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
import com.selvoto.homeservicer.ui.customerservice.chatSystem.MyChatListView;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class ActivityChatSysyemBinding extends ViewDataBinding {
  /**
   * Typed as the app's own MyChatListView, so the layout must declare that class for the subclass
   * cast to succeed.
   */
  @NonNull
  public final MyChatListView lvSystemMsg;

  @NonNull
  public final NavBarView navbar;

  @NonNull
  public final TextView tvNull;

  /**
   * Views arrive in alphabetical order of field name; the subclass decides which slot fills each
   * one.
   */
  protected ActivityChatSysyemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyChatListView lvSystemMsg, NavBarView navbar, TextView tvNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvSystemMsg = lvSystemMsg;
    this.navbar = navbar;
    this.tvNull = tvNull;
  }

  @NonNull
  public static ActivityChatSysyemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSysyemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSysyemBinding>inflateInternal(inflater, R.layout.activity_chat_sysyem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSysyemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSysyemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSysyemBinding>inflateInternal(inflater, R.layout.activity_chat_sysyem, null, false, component);
  }

  public static ActivityChatSysyemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSysyemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view by its layout id; the cast assumes the view came from that
    // layout.
    return (ActivityChatSysyemBinding)bind(component, view, R.layout.activity_chat_sysyem);
  }
}
