/*
 * Holds typed, non-null references to the views of the fragment_me layout, plus static factories
 * that inflate the layout or wrap a view already inflated from it. Either path ends in the
 * concrete FragmentMeBindingImpl constructor, which assigns each final field once. Callers
 * therefore reach every view directly, including the custom ImageAndTextView and
 * NavigationSettingView widgets, without looking anything up by id. The overloads without a
 * component use DataBindingUtil's default component and otherwise do the same work as the
 * overloads that take one.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.ImageAndTextView;
import com.selvoto.homeservicer.view.NavigationSettingView;

public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * The root of this layout is a ScrollView, and it comes from slot 0 of the mapped bindings
   * rather than from an id.
   */
  @NonNull
  public final ScrollView container;

  /**
   * One of the three ImageAndTextView fields. All three come from ids int_apply_order,
   * int_servicing and int_waiting_acceptance.
   */
  @NonNull
  public final ImageAndTextView intApplyOrder;

  @NonNull
  public final ImageAndTextView intServicing;

  @NonNull
  public final ImageAndTextView intWaitingAcceptance;

  @NonNull
  public final ImageView ivBalanceIcon;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivHeadIconYue;

  /**
   * Comes from id iv_user_avatar. It sits inside llNameAvatar in the id table's order, but nothing
   * in this class relies on that nesting.
   */
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llJz;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMe;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields around it, so code treating it as a
   * LinearLayout would fail its cast.
   */
  @NonNull
  public final RelativeLayout llNameAvatar;

  @NonNull
  public final LinearLayout llSeeMore;

  /**
   * First of eight NavigationSettingView fields. Their order here is alphabetical, which differs
   * from the order of their slots in the id table.
   */
  @NonNull
  public final NavigationSettingView navApplyOrder;

  @NonNull
  public final NavigationSettingView navBanggui;

  @NonNull
  public final NavigationSettingView navExperienceOrder;

  @NonNull
  public final NavigationSettingView navJiazhengLogin;

  @NonNull
  public final NavigationSettingView navLeave;

  @NonNull
  public final NavigationSettingView navSameCitySister;

  @NonNull
  public final NavigationSettingView navSetting;

  @NonNull
  public final NavigationSettingView navTuiguang;

  /**
   * Comes from id tv_balance. tvBalanceTitle, right after it, is a separate TextView from id
   * tv_balance_title.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBeingSingleStatus;

  @NonNull
  public final TextView tvCreditScore;

  @NonNull
  public final TextView tvJzName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserStatus;

  /**
   * Parameters follow alphabetical field order, not layout order. Many share a type (ImageView,
   * LinearLayout, NavigationSettingView, TextView), so a view passed in the wrong position
   * compiles but lands in the wrong field. _localFieldCount is passed on to ViewDataBinding for
   * sizing its observable-field listeners.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView container, ImageAndTextView intApplyOrder, ImageAndTextView intServicing,
      ImageAndTextView intWaitingAcceptance, ImageView ivBalanceIcon, ImageView ivHeadIcon,
      ImageView ivHeadIconYue, ImageView ivUserAvatar, ImageView ivUserLevel, LinearLayout llBalance,
      LinearLayout llCredit, LinearLayout llJz, LinearLayout llLogout, LinearLayout llMe,
      RelativeLayout llNameAvatar, LinearLayout llSeeMore, NavigationSettingView navApplyOrder,
      NavigationSettingView navBanggui, NavigationSettingView navExperienceOrder,
      NavigationSettingView navJiazhengLogin, NavigationSettingView navLeave,
      NavigationSettingView navSameCitySister, NavigationSettingView navSetting,
      NavigationSettingView navTuiguang, TextView tvBalance, TextView tvBalanceTitle,
      TextView tvBeingSingleStatus, TextView tvCreditScore, TextView tvJzName, TextView tvPhone,
      TextView tvUserLevel, TextView tvUserName, TextView tvUserStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.intApplyOrder = intApplyOrder;
    this.intServicing = intServicing;
    this.intWaitingAcceptance = intWaitingAcceptance;
    this.ivBalanceIcon = ivBalanceIcon;
    this.ivHeadIcon = ivHeadIcon;
    this.ivHeadIconYue = ivHeadIconYue;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserLevel = ivUserLevel;
    this.llBalance = llBalance;
    this.llCredit = llCredit;
    this.llJz = llJz;
    this.llLogout = llLogout;
    this.llMe = llMe;
    this.llNameAvatar = llNameAvatar;
    this.llSeeMore = llSeeMore;
    this.navApplyOrder = navApplyOrder;
    this.navBanggui = navBanggui;
    this.navExperienceOrder = navExperienceOrder;
    this.navJiazhengLogin = navJiazhengLogin;
    this.navLeave = navLeave;
    this.navSameCitySister = navSameCitySister;
    this.navSetting = navSetting;
    this.navTuiguang = navTuiguang;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBeingSingleStatus = tvBeingSingleStatus;
    this.tvCreditScore = tvCreditScore;
    this.tvJzName = tvJzName;
    this.tvPhone = tvPhone;
    this.tvUserLevel = tvUserLevel;
    this.tvUserName = tvUserName;
    this.tvUserStatus = tvUserStatus;
  }

  /**
   * getDefaultComponent returns null unless the app has set a default DataBindingComponent. When
   * attachToRoot is true the new ScrollView is added to root.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_me and returns the binding created for that
    // layout.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's XML layout params only take effect once the caller
   * adds the view somewhere.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is returned detached.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil creates the Impl class registered for fragment_me, which is what makes this
    // downcast hold.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
