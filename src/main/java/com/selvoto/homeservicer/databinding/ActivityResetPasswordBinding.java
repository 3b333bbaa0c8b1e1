/*
 * Holds final references to the fifteen views of the password reset layout and offers the usual
 * inflate and bind factories. The views include two password EditTexts, etPassword and
 * reEtPassword, with ImageViews named ivPwdShow and ivPwdWetClear and, for the second field,
 * reIvPwdShow and reIvPwdWetClear. Every factory resolves to the reset-password layout id, either
 * through the default component or a supplied one. bind casts the binding found for an existing
 * view.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnNextSecond;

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
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGraphicVerificationCode;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final ImageView ivPwdWetClear;

  @NonNull
  public final LinearLayout llCode;

  /**
   * Second password field; its ImageViews are the re-prefixed ones below, separate from ivPwdShow
   * and ivPwdWetClear.
   */
  @NonNull
  public final EditText reEtPassword;

  @NonNull
  public final ImageView reIvPwdShow;

  @NonNull
  public final ImageView reIvPwdWetClear;

  /**
   * Views must arrive in this field-name order. There are five EditTexts and six ImageViews, so a
   * swapped argument still compiles and binds the wrong view.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheck, Button btnNextSecond, LinearLayout container, EditText etCheckCode,
      EditText etGraphicVerificationCode, EditText etPassword, EditText etPhoneNumber,
      ImageView ivClose, ImageView ivGraphicVerificationCode, ImageView ivPwdShow,
      ImageView ivPwdWetClear, LinearLayout llCode, EditText reEtPassword, ImageView reIvPwdShow,
      ImageView reIvPwdWetClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnNextSecond = btnNextSecond;
    this.container = container;
    this.etCheckCode = etCheckCode;
    this.etGraphicVerificationCode = etGraphicVerificationCode;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.ivGraphicVerificationCode = ivGraphicVerificationCode;
    this.ivPwdShow = ivPwdShow;
    this.ivPwdWetClear = ivPwdWetClear;
    this.llCode = llCode;
    this.reEtPassword = reEtPassword;
    this.reIvPwdShow = reIvPwdShow;
    this.reIvPwdWetClear = reIvPwdWetClear;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so the caller must add the returned view.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the reset-password layout.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
