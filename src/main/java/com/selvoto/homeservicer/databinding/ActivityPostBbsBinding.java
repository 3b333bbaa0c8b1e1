/*
 * Holds final references to the nineteen views of the post layout and provides static factories
 * for the binding. Among the views are a message EditText, a GridView, a FrameLayout, a ViewPager
 * with three ImageViews named page0Select to page2Select, and a NavBarView. The inflate overloads
 * differ only in whether a parent and attach flag or a binding component are supplied. All of them
 * reach inflateInternal with the post layout id, and bind casts the binding found for an existing
 * view.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.AutoNextLineLinearLayout;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class ActivityPostBbsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ImageView btnAddFace;

  @NonNull
  public final EditText etBbsPostMessage;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final GridView gvUploadPhoto;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBbsRule;

  @NonNull
  public final LinearLayout llExpression;

  @NonNull
  public final AutoNextLineLinearLayout mAutoNextLineLinearLayout;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final NavBarView navbar;

  @NonNull
  public final ImageView page0Select;

  @NonNull
  public final ImageView page1Select;

  @NonNull
  public final ImageView page2Select;

  @NonNull
  public final TextView tvBbsPostAddress;

  @NonNull
  public final TextView tvHowToShare;

  @NonNull
  public final ViewPager vpExpression;

  /**
   * Parameters follow field-name order, not layout order. A subclass must pass views in exactly
   * this order: several share a type, so a swapped argument would still compile and bind the wrong
   * view.
   */
  protected ActivityPostBbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseLayout, ImageView btnAddFace, EditText etBbsPostMessage, FrameLayout flVideo,
      GridView gvUploadPhoto, ImageView ivAddVideo, ImageView ivAddress, LinearLayout llAddress,
      LinearLayout llBbsRule, LinearLayout llExpression,
      AutoNextLineLinearLayout mAutoNextLineLinearLayout, ScrollView mScrollView, NavBarView navbar,
      ImageView page0Select, ImageView page1Select, ImageView page2Select,
      TextView tvBbsPostAddress, TextView tvHowToShare, ViewPager vpExpression) {
    // The superclass keeps the root view and the count of observable fields, which the subclass
    // passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.btnAddFace = btnAddFace;
    this.etBbsPostMessage = etBbsPostMessage;
    this.flVideo = flVideo;
    this.gvUploadPhoto = gvUploadPhoto;
    this.ivAddVideo = ivAddVideo;
    this.ivAddress = ivAddress;
    this.llAddress = llAddress;
    this.llBbsRule = llBbsRule;
    this.llExpression = llExpression;
    this.mAutoNextLineLinearLayout = mAutoNextLineLinearLayout;
    this.mScrollView = mScrollView;
    this.navbar = navbar;
    this.page0Select = page0Select;
    this.page1Select = page1Select;
    this.page2Select = page2Select;
    this.tvBbsPostAddress = tvBbsPostAddress;
    this.tvHowToShare = tvHowToShare;
    this.vpExpression = vpExpression;
  }

  @NonNull
  public static ActivityPostBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added
    // to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostBbsBinding>inflateInternal(inflater, R.layout.activity_post_bbs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add the returned root itself.
    return ViewDataBinding.<ActivityPostBbsBinding>inflateInternal(inflater, R.layout.activity_post_bbs, null, false, component);
  }

  public static ActivityPostBbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostBbsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that belongs to the post layout.
    return (ActivityPostBbsBinding)bind(component, view, R.layout.activity_post_bbs);
  }
}
