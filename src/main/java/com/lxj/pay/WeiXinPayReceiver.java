/*
 * Receives a broadcast and reads the WeChat Pay result string from its WEI_XI_PAY_CALLBACK_KEY
 * extra. It passes that string to the WeiXinPayCallBack set through setWeiXinPayCallBack.
 */
package com.lxj.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WeiXinPayReceiver extends BroadcastReceiver {
    public static final String WEI_XI_PAY_CALLBACK = "WEI_XI_PAY_CALLBACK";
    public static final String WEI_XI_PAY_CALLBACK_KEY = "WEI_XI_PAY_CALLBACK_KEY";
    private WeiXinPayCallBack weiXinPayCallBack;
    public void setWeiXinPayCallBack(WeiXinPayCallBack weiXinPayCallBack) {
        this.weiXinPayCallBack = weiXinPayCallBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("wxpay", "payWechat: WeiXinPayReceiver  onReceive-------" );
        String callBack;
        // A null intent, or a callback that was never set, drops the broadcast quietly. An intent
        // without the extra passes null to onWXPay.
        if (intent != null){
            callBack = intent.getStringExtra(WEI_XI_PAY_CALLBACK_KEY);
            Log.e("wxpay", "payWechat: WeiXinPayReceiver" );
            if (weiXinPayCallBack != null){
                weiXinPayCallBack.onWXPay(callBack);
            }
        }
    }
}
