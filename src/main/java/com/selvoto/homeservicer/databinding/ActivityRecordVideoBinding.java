/*
 * Binding base type for the video recording layout, which exposes no views as fields. It adds
 * nothing to ViewDataBinding except the inflate and bind factories. All of these resolve to the
 * record-video layout id, either through the default component or a supplied one.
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

public abstract class ActivityRecordVideoBinding extends ViewDataBinding {
  /**
   * No view arguments: the subclass only hands over the root and a field count.
   */
  protected ActivityRecordVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordVideoBinding>inflateInternal(inflater, R.layout.activity_record_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching, so the caller places the returned view.
    return ViewDataBinding.<ActivityRecordVideoBinding>inflateInternal(inflater, R.layout.activity_record_video, null, false, component);
  }

  public static ActivityRecordVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the record-video layout.
    return (ActivityRecordVideoBinding)bind(component, view, R.layout.activity_record_video);
  }
}
