/*
 * Receives a payment outcome as success, failure or cancel, tagged with its channel.
 */
package com.lxj.pay;

public interface PayCallBack {
    void onPaySuccess(PayType payType);

    void onPayFail(PayType payType);

    void onPayCancel(PayType payType);
}
