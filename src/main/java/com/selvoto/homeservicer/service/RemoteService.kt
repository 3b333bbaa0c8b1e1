/*
 * A service that only logs when it is started or bound.
 */
package com.selvoto.homeservicer.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

/**
 * @desc 远程服务，由 LocalService 启动并绑定；连接断开时 LocalService 会重新唤醒它
 */
class RemoteService : Service() {
    /**
     * This Binder adds no methods, so binding only gives a client a live connection that it can
     * watch for a disconnect.
     */
    private val binder = Binder()
    private val TAG = "保活"

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "RemoteService onStartCommand")
        // START_STICKY asks the system to recreate the service after it is killed and to call this
        // again with a null intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        Log.d(TAG, "RemoteService onBind")
        return binder
    }
}
