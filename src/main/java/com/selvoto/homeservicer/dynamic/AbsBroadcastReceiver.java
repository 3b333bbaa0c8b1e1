/*
 * Abstract base for broadcast receivers that manage their own registration: each keeps a Context,
 * and subclasses implement register and unRegister against it.
 */
package com.selvoto.homeservicer.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.selvoto.homeservicer.MyApplication;

/**
 * 广播的抽象类
 */
public abstract class AbsBroadcastReceiver extends BroadcastReceiver {

    protected Context context;

    /**
     * With no context given, the application instance is used.
     */
    public AbsBroadcastReceiver() {
        this(MyApplication.mInstance);
    }

    public AbsBroadcastReceiver(Context context) {
        this.context = context;
    }

    /**
     * 注册广播
     */
    public abstract void register();

    /**
     * 反注册广播
     */
    public abstract void unRegister();

}
