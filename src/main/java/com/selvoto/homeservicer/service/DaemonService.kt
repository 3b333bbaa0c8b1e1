/*
 * A service that does no work and returns no binder. Its onStartCommand returns START_STICKY, so
 * the system tries to recreate it after killing its process, usually with a null intent.
 */
package com.selvoto.homeservicer.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.util.SPUtils

class DaemonService : Service() {
    companion object {

        private const val TAG = "DaemonService"
        const val NOTICE_ID = 100
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()

        SPUtils.get(MyApplication.mInstance, "islogin", false) as Boolean
    }
}
