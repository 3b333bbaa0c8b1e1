/*
 * Base for receivers that register and unregister themselves. It keeps a Context, by default the
 * application instance, which subclasses use in register and unRegister.
 */
package com.selvoto.homeservicer.sqlite.version

import android.content.BroadcastReceiver
import android.content.Context
import com.selvoto.homeservicer.MyApplication

abstract class AbsBroadcastReceiver(context: Context = MyApplication.mInstance) : BroadcastReceiver() {

    protected var context: Context

    init {
        this.context = context
    }

    /**
     * 注册广播
     */
    abstract fun register()

    /**
     * 反注册广播
     */
    abstract fun unRegister()

}
