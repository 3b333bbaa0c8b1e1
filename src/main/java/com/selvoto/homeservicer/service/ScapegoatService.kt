/*
 * A helper service that ForegroundService starts below Android 7.0. Within onStartCommand it
 * enters the foreground with an empty Notification, leaves the foreground at once while removing
 * that notification, and then stops itself.
 */
package com.selvoto.homeservicer.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

class ScapegoatService : Service() {

    companion object {
        private const val SERVICE_ID = 1
    }

    private var TAG = "ForegroundService"
    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "创建前台服务替身")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(SERVICE_ID, Notification())
        //去掉显示
        stopForeground(true)
        //启动完之后关闭
        stopSelf()
        return START_STICKY
    }

    override fun onDestroy() {
        Log.d(TAG, "销毁前台服务替身")
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
