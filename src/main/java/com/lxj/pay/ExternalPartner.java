/*
 * Runs an Alipay PayTask.payV2 call on a new thread for each pay call, then goes back to the UI
 * thread through the stored activity. There it wraps the resultStatus entry in a PayCallBackEvent
 * for the callback given at construction.
 */
package com.lxj.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment: PayTask runs off the main thread, its resultStatus goes to the callback on it.
 */
public class ExternalPartner {
    private final Activity activity;
    private final PayCallBack payCallBack;

    public ExternalPartner(Activity activity, PayCallBack payCallBack) {
        this.activity = activity;
        this.payCallBack = payCallBack;
    }

    public void pay(final String orderInfo) {
        new Thread() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Log.e("alipay", "pay result: " + result);
                // A null result map gives a null status, which PayCallBackEvent receives as it is.
                final String resultStatus = result == null ? null : result.get("resultStatus");
                // Goes through runOnUiThread so the callback can touch views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new PayCallBackEvent(PayType.ALIPAY, resultStatus).payAction(payCallBack);
                    }
                });
            }
        }.start();
    }
}
