/*
 * Callback that receives a WeChat pay result as a raw code string.
 */
package com.lxj.pay;

public interface WeiXinPayCallBack {
    void onWXPay(String code);
}
