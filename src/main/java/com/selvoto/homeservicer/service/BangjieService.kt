/*
 * A started, unbound service that holds two broadcast receivers for its lifetime. Both receivers
 * are built from the application context when the service object is constructed. They are
 * registered in onCreate and unregistered in onDestroy, and the start and stop helpers send an
 * explicit intent for this class through that same context.
 */
package com.selvoto.homeservicer.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.sqlite.version.UpdateApkBroadcastReceiver
import com.selvoto.homeservicer.sqlite.version.UpdateMsgBroadcastReceiver
import com.selvoto.homeservicer.util.DebugUtil
import java.io.IOException

class BangjieService : Service() {
    private val appContext: Context = MyApplication.mInstance
    var updateApkBroadcastReceiver= UpdateApkBroadcastReceiver(appContext)
    private val updateMsgBroadcastReceiver = UpdateMsgBroadcastReceiver(appContext)

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // If the APK receiver's register throws IOException, the message receiver's register
            // is skipped and the exception is only logged.
            updateApkBroadcastReceiver!!.register()
            updateMsgBroadcastReceiver.register()
        } catch (e: IOException) {
            DebugUtil.printException(e)
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        updateApkBroadcastReceiver!!.unRegister()
        updateMsgBroadcastReceiver.unRegister()
    }

    /**
     * Both helpers are instance methods, so a caller needs a BangjieService object even though the
     * intent goes through the application context.
     */
    fun startService() {
        val intent = Intent(MyApplication.mInstance, BangjieService::class.java)
        MyApplication.mInstance.startService(intent)
    }

    fun stopService() {
        val intent = Intent(MyApplication.mInstance, BangjieService::class.java)
        MyApplication.mInstance.stopService(intent)
    }

}
