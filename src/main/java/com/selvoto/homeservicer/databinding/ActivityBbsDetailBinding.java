/*
 * Data binding class for the activity_bbs_detail layout. Its ten @NonNull view fields are assigned
 * once, in the constructor. The static inflate methods create an instance by inflating that
 * layout, and the bind methods create one from a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_bbs_detail.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.NavBarView;

/**
 * Abstract, so instances come only through the static inflate and bind methods below.
 */
public abstract class ActivityBbsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddFace;

  @NonNull
  public final Button btnBbsCommentSend;

  @NonNull
  public final EditText etBbsCommentMessage;

  @NonNull
  public final LinearLayout llExpression;

  @NonNull
  public final ListView lvBbsComment;

  @NonNull
  public final NavBarView navbar;

  @NonNull
  public final ImageView page0Select;

  @NonNull
  public final ImageView page1Select;

  @NonNull
  public final ImageView page2Select;

  @NonNull
  public final ViewPager vpExpression;

  /**
   * Each view argument is stored as given, in the same order as the fields are declared.
   */
  protected ActivityBbsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddFace, Button btnBbsCommentSend, EditText etBbsCommentMessage,
      LinearLayout llExpression, ListView lvBbsComment, NavBarView navbar, ImageView page0Select,
      ImageView page1Select, ImageView page2Select, ViewPager vpExpression) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFace = btnAddFace;
    this.btnBbsCommentSend = btnBbsCommentSend;
    this.etBbsCommentMessage = etBbsCommentMessage;
    this.llExpression = llExpression;
    this.lvBbsComment = lvBbsComment;
    this.navbar = navbar;
    this.page0Select = page0Select;
    this.page1Select = page1Select;
    this.page2Select = page2Select;
    this.vpExpression = vpExpression;
  }

  @NonNull
  public static ActivityBbsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the layout's root layout params are not
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBbsDetailBinding>inflateInternal(inflater, R.layout.activity_bbs_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBbsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back unattached, as in the null-root,
    // non-attaching call below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBbsDetailBinding>inflateInternal(inflater, R.layout.activity_bbs_detail, null, false, component);
  }

  /**
   * The view must come from activity_bbs_detail, the layout id passed to bind below.
   */
  public static ActivityBbsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBbsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding mapper returning this binding type for that layout id.
    return (ActivityBbsDetailBinding)bind(component, view, R.layout.activity_bbs_detail);
  }
}
