/*
 * Holds typed references to the eight views of the activity_setting layout: seven
 * NavigationSettingView rows and a NavBarView. Static inflate overloads create the view tree and
 * its binding in one step through inflateInternal. The bind overloads wrap a view that already
 * exists. Either way, the concrete subclass receives the mapped views and passes them to the
 * protected constructor, which assigns the final fields once.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.NavBarView;
import com.selvoto.homeservicer.view.NavigationSettingView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final NavigationSettingView navClearCache;

  @NonNull
  public final NavigationSettingView navContact;

  @NonNull
  public final NavigationSettingView navScUrl;

  @NonNull
  public final NavigationSettingView navSendError;

  @NonNull
  public final NavigationSettingView navUpdate;

  @NonNull
  public final NavigationSettingView navUserUrl;

  @NonNull
  public final NavigationSettingView navVoicePlaySwitch;

  @NonNull
  public final NavBarView navbar;

  /**
   * Parameters are in the same order as the fields, sorted by name with uppercase before
   * lowercase, which is why navbar comes last. Seven of them share a type, so a subclass that
   * passes two in swapped order still compiles but wires a row to the wrong field.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationSettingView navClearCache, NavigationSettingView navContact,
      NavigationSettingView navScUrl, NavigationSettingView navSendError,
      NavigationSettingView navUpdate, NavigationSettingView navUserUrl,
      NavigationSettingView navVoicePlaySwitch, NavBarView navbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navClearCache = navClearCache;
    this.navContact = navContact;
    this.navScUrl = navScUrl;
    this.navSendError = navSendError;
    this.navUpdate = navUpdate;
    this.navUserUrl = navUserUrl;
    this.navVoicePlaySwitch = navVoicePlaySwitch;
    this.navbar = navbar;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must attach the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a hierarchy, for instance
    // with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // For a view already inflated from activity_setting; supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching, because the base bind chooses the binding class
    // from it.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
