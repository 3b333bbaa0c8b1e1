/*
 * Turns one payment result code into at most one callback, chosen by payment type. The type and
 * code are fixed at construction. payAction stores the callback and switches on the type. The
 * three private helpers each pass the type on, but only when a callback is set, so the no-argument
 * payAction runs the mapping and nothing is notified.
 */
package com.lxj.pay;

import android.text.TextUtils;

public class PayCallBackEvent {
    private PayCallBack payCallBack;
    private PayType payType;
    private String payFlag;

    public PayCallBackEvent(PayType payType, String payFlag) {
        this.payType = payType;
        this.payFlag = payFlag;
    }
    public void payAction() {
        payAction(null);
    }

    public void payAction(PayCallBack callBack) {
        this.payCallBack = callBack;
        // A null or empty code returns before the switch, so no callback fires.
        if (payFlag==null|| payFlag.isEmpty())return;
        switch (payType) {
            case ALIPAY:
                if (TextUtils.equals(payFlag, "9000")) {
                    paySuccess();
                } else {
                    // Codes 8000 and 6002 fire nothing, while any other unlisted code counts as
                    // failure; for example, 5000 calls payFail.
                    if (TextUtils.equals(payFlag, "8000")) {
                        // 不回调
                    } else if (TextUtils.equals(payFlag, "4000")) {//支付失败
                        payFail();
                    } else if (TextUtils.equals(payFlag, "6001")) {//中途取消
                        payCancel();
                    } else if (TextUtils.equals(payFlag, "6002")) {
                        // 不回调
                    } else {//支付失败
                        payFail();
                    }
                }

                break;
            // Codes here must match exactly. Any code other than 0, -1 or -2 fires nothing, unlike
            // the fallback to failure in the Alipay branch.
            case WXPAY:
                 //微信
                if (payFlag.equalsIgnoreCase("0")) {
                    paySuccess();
                } else if (payFlag.equalsIgnoreCase("-1")) {
                    payFail();
                } else if (payFlag.equalsIgnoreCase("-2")) {
                    payCancel();
                }
                break;
        }
    }

    private void paySuccess() {
        if (payCallBack != null)
            payCallBack.onPaySuccess(payType);
    }

    private void payFail() {
        if (payCallBack != null)
            payCallBack.onPayFail(payType);
    }

    private void payCancel() {
        if (payCallBack != null)
            payCallBack.onPayCancel(payType);
    }
}
