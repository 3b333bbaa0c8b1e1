package com.selvoto.homeservicer.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import java.util.Timer
import java.util.TimerTask

/**
 * @desc 前台服务，运行时设置一个定时器，每秒打印一条轮训计数，在stopTask中取消定时
 */
class ForegroundService : Service() {
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var TAG = "ForegroundService"

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "创建前台服务")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startTask()
        // Below Android 7.0 the scapegoat service is started and this service never calls
        // startForeground. From 7.0 on, it goes foreground itself with an empty notification on the
        // "other" channel (MyApplication makes it), as Android 8 refuses one without a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //低于Android 7.0时启动替身服务
            startService(Intent(this, ScapegoatService::class.java))
        } else {
            // SERVICE_ID is 1, the same id that ScapegoatService uses.
            startForeground(SERVICE_ID, NotificationCompat.Builder(this, "other").build())
        }
        return START_STICKY
    }

    private fun startTask() {
        timer?.cancel()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                Log.d(TAG, "服务运行中，count: $count")
                count++
            }
        }
        // Runs at once, then every 1000 ms on the Timer's own thread, not the main thread.
        timer!!.schedule(timerTask, 0, 1000)
    }

    private fun stopTask() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (timerTask != null) {
            timerTask!!.cancel()
            timerTask = null
        }
        count = 0
    }

    override fun onDestroy() {
        stopTask()
        Log.d(TAG, "销毁前台服务")
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        private const val SERVICE_ID = 1
        /**
         * Kept in the companion, so the value is shared by all instances and lasts across service
         * restarts in the same process until stopTask sets it to 0.
         */
        var count = 0
    }
}
