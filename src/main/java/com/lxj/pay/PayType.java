/*
 * The two payment channels that PayCallBack outcomes are tagged with.
 */
package com.lxj.pay;

public enum PayType {
    ALIPAY, WXPAY
}
