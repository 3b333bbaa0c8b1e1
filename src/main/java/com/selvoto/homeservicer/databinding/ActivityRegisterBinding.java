/*
 * Holds final references to the fourteen views of the registration layout. These include four
 * EditTexts (etPhoneNumber, etGraphicVerificationCode, etCheckCode, etPassword), their buttons and
 * ImageViews, and a root LinearLayout named container. Callers get an instance from the inflate or
 * bind factories, which all pass the register layout id to the library, and then read these fields
 * directly.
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

import com.selvoto.homeservicer.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnNextSecond;

  /**
   * Declared as a TextView despite the btn prefix, so callers can rely only on TextView methods.
   */
  @NonNull
  public final TextView btnRegisterLogin;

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

  @NonNull
  public final TextView tvAgreement;

  /**
   * Views must be passed in this field-name order. The four EditTexts and four ImageViews share
   * types, so a swapped argument compiles and silently binds the wrong view.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheck, Button btnNextSecond, TextView btnRegisterLogin, LinearLayout container,
      EditText etCheckCode, EditText etGraphicVerificationCode, EditText etPassword,
      EditText etPhoneNumber, ImageView ivClose, ImageView ivGraphicVerificationCode,
      ImageView ivPwdShow, ImageView ivPwdWetClear, LinearLayout llCode, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnNextSecond = btnNextSecond;
    this.btnRegisterLogin = btnRegisterLogin;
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
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unattached inflate: null parent, attachToRoot false.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view belongs to the register layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
