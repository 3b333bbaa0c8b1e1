/*
 * Keeps at most one alert dialog at a time: showAlertDialog dismisses any showing dialog before
 * building the next one. Both buttons forward to the single listener together with the caller's
 * dialogType, so one listener can tell dialogs apart. The dialog is dismissed in onDestroy before
 * the base class tears down.
 */
package com.selvoto.homeservicer.baselib.base;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.base.BaseViewModel;

/**
 * The shared screen base plus a two-button alert dialog that reports clicks with its type.
 */
public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends com.selvoto.homeservicer.base.BaseActivity<VM, DB> {

    public interface onDialogClickListener {
        void onDialogClick(int dialogType, int which);
    }

    /**
     * Null until setDialogClickListener is called. Button taps are ignored while it is null.
     */
    private onDialogClickListener mDialogClickListener;
    private AlertDialog mAlertDialog;

    public void setDialogClickListener(onDialogClickListener listener) {
        mDialogClickListener = listener;
    }

    /**
     * The listener gets dialogType and the DialogInterface button constant that was clicked.
     */
    public void showAlertDialog(String title, String message, String positive, String negative,
                                int dialogType, boolean cancelable) {
        // The old dialog is dismissed but not cleared. The field is reassigned just below.
        dismissDialog();
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> onDialogClick(dialogType, which))
                .setNegativeButton(negative, (dialog, which) -> onDialogClick(dialogType, which))
                .setCancelable(cancelable)
                .show();
    }

    /**
     * For example, showAlertDialog(..., 3, true) followed by a tap on the negative button calls
     * the listener with 3 and DialogInterface.BUTTON_NEGATIVE.
     */
    private void onDialogClick(int dialogType, int which) {
        if (mDialogClickListener != null) {
            mDialogClickListener.onDialogClick(dialogType, which);
        }
    }

    public void dismissDialog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
