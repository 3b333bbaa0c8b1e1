/*
 * Receiver for the hourly reckon-by-time action, registered and unregistered at runtime on a
 * context. A flag tracks registration, so repeated register or unRegister calls do nothing after
 * the first.
 */
package com.selvoto.homeservicer.receiver.alarm.reckonbytime;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.dynamic.AbsBroadcastReceiver;
import com.selvoto.homeservicer.util.DebugUtil;

/**
 *
 * 按照时间间隔计费的广播接收器
 */
public class ReckonByTimeBroadcastReceiver extends AbsBroadcastReceiver {

    public static final String RECKONBYTIMEACTION = "reckonbytime.alarm.action";
    /**
     * 1000*60*60 = 3,600,000 ms; the int product fits, so there is no overflow before widening to
     * long.
     */
    public static final long millis =1000*60*60;  // 一个小时

    private boolean mReceiverTag = false;

    //默认绑定到应用级别的Context
    public ReckonByTimeBroadcastReceiver(Context context) {
        super(context);
    }
    /**
     * With no context argument, binds to the application-wide context in MyApplication.mInstance.
     */
    public ReckonByTimeBroadcastReceiver() {this(MyApplication.mInstance);}


    @Override
    public void register() {
        if (!mReceiverTag) {
            mReceiverTag = true;
            context.registerReceiver(this,
                    new IntentFilter(this.RECKONBYTIMEACTION));
            DebugUtil.printInfo(this.getClass().getSimpleName()+".register()");
        }
    }

    @Override
    public void unRegister() {
        if (mReceiverTag) {
            try {
                // The flag is cleared before unregistering, so even if the call throws, the
                // receiver counts as unregistered and the next register() registers it again.
                mReceiverTag = false;
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                if (e.getMessage().contains("Receiver not registered")) {
                    DebugUtil.printException(e);
                } else {
                    DebugUtil.printException(e);
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }


}
