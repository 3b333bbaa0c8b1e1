/*
 * Public static, non-final identifier strings that any code can reassign.
 */
package com.lxj.pay;

public class Constants {
    //填写自己工程中的
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String PARTNER_ID = "YOUR_PARTNER_ID";
}
