/*
 * Typed holder for R.layout.activity_image_preview, exposing the root LinearLayout, a TextView, a
 * ScrollViewPager and a NavBarView as final fields. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id and fill in
 * DataBindingUtil.getDefaultComponent when no component is passed. The bind overloads wrap a view
 * already inflated from the layout.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.NavBarView;
import com.selvoto.homeservicer.view.ScrollViewPager;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  /**
   * Receives bindings slot 0 from the subclass, so it is the layout's root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView imagebrowserPtvPage;

  /**
   * The app's own ScrollViewPager type; the layout must declare that class for the subclass cast
   * to hold.
   */
  @NonNull
  public final ScrollViewPager imagebrowserSvpPager;

  @NonNull
  public final NavBarView navbar;

  /**
   * Parameters follow alphabetical field order.
   */
  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView imagebrowserPtvPage, ScrollViewPager imagebrowserSvpPager,
      NavBarView navbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imagebrowserPtvPage = imagebrowserPtvPage;
    this.imagebrowserSvpPager = imagebrowserSvpPager;
    this.navbar = navbar;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_image_preview.
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }
}
