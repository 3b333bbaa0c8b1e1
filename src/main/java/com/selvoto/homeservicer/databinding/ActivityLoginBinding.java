/*
 * Typed holder for R.layout.activity_login, exposing 22 views as final fields: Buttons, EditTexts,
 * ImageViews, LinearLayout groups, a NavBarView, a Material TabLayout and TextViews. The
 * constructor stores each view passed in by a subclass, which has located them in the inflated
 * tree. The inflate overloads reach ViewDataBinding.inflateInternal with the login layout id,
 * using DataBindingUtil.getDefaultComponent when no component is given. The bind overloads attach
 * a binding to a view already inflated from that layout.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.NavBarView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnNextSecond;

  @NonNull
  public final Button btnOneLogin;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etGraphicVerificationCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGraphicVerificationCode;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final ImageView ivPwdWetClear;

  @NonNull
  public final LinearLayout llCheckCode;

  @NonNull
  public final LinearLayout llLoginView;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final NavBarView navbar;

  /**
   * TabLayout comes from the Material Components library, which must be on the classpath for this
   * class to load.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * All 22 parameters follow alphabetical field order, and many share a type, e.g. the four
   * EditTexts etCheckCode through etPhoneNumber; a subclass passing two of them swapped compiles
   * but wires each field to the other view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheck, Button btnNextSecond, Button btnOneLogin, LinearLayout container,
      EditText etCheckCode, EditText etGraphicVerificationCode, EditText etPassword,
      EditText etPhoneNumber, ImageView ivCheck, ImageView ivGraphicVerificationCode,
      ImageView ivPwdShow, ImageView ivPwdWetClear, LinearLayout llCheckCode,
      LinearLayout llLoginView, LinearLayout llPassword, LinearLayout llVerificationCode,
      NavBarView navbar, TabLayout tabLayout, TextView tvAgreement, TextView tvCustomerPhone,
      TextView tvLoginAgree, TextView tvPrivacyPolicy) {
    // _localFieldCount goes straight to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnNextSecond = btnNextSecond;
    this.btnOneLogin = btnOneLogin;
    this.container = container;
    this.etCheckCode = etCheckCode;
    this.etGraphicVerificationCode = etGraphicVerificationCode;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivCheck = ivCheck;
    this.ivGraphicVerificationCode = ivGraphicVerificationCode;
    this.ivPwdShow = ivPwdShow;
    this.ivPwdWetClear = ivPwdWetClear;
    this.llCheckCode = llCheckCode;
    this.llLoginView = llLoginView;
    this.llPassword = llPassword;
    this.llVerificationCode = llVerificationCode;
    this.navbar = navbar;
    this.tabLayout = tabLayout;
    this.tvAgreement = tvAgreement;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvLoginAgree = tvLoginAgree;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters and the caller must attach the view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, e.g. for setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
