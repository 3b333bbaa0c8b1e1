/*
 * A started service that logs a per-second counter and keeps a bound connection to RemoteService.
 * Each onStartCommand restarts the timer and calls wakeService. wakeService starts RemoteService
 * if it is absent from the running-services list and then binds to it with BIND_IMPORTANT. When
 * that connection drops, the callback calls wakeService again. onCreate must run before
 * wakeService, because it creates the connection object that bindService and unbindService
 * dereference.
 */
package com.selvoto.homeservicer.service

import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import java.util.Timer
import java.util.TimerTask

/**
 * @desc 本地服务，启动定时器并与 RemoteService 互相绑定，断开时重新唤醒 RemoteService
 */
class LocalService : Service() {
    /**
     * This is always null, so onBind gives binding clients no interface.
     */
    private val binder: IBinder? = null
    private var serviceConnection: ServiceConnection? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var TAG = "保活"
    private var count = 0
    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "LocalService onCreate")
        serviceConnection = LocalServiceConnection()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "LocalService onStartCommand")
        //启动定时器
        startTask()
        //启动绑定远程服务
        wakeService()
        // START_STICKY lets the system recreate the service after its process dies; onStartCommand
        // then runs again, restarting the timer and the binding.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "LocalService onBind")
        return binder
    }

    override fun onDestroy() {
        stopTask()
        stopSelf()
        //断开RemoteService连接
        unbindService(serviceConnection!!)
        Log.d(TAG, "LocalService onDestroy")
        super.onDestroy()
    }

    /*
     * 判断 Service 是否开启
     * @return 已经开启就返回true，否则返回false
     */
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        var isRunning = false
        val activityManager = context
            .getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // From API 26 on, this list holds only the caller's own services. The loop does not stop
        // at the first match, and any matching entry makes the result true.
        val servicesList = activityManager.getRunningServices(Int.MAX_VALUE)
        val iterator: Iterator<*> = servicesList.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next() as ActivityManager.RunningServiceInfo
            if (serviceClass.name == info.service.className) {
                isRunning = true
            }
        }
        return isRunning
    }

    //RemoteService 与 LocalService 互相绑定
    inner class LocalServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.d(TAG, "触发LocalService onServiceConnected")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.d(TAG, "触发LocalService onServiceDisconnected")
            //唤醒服务
            wakeService()
        }
    }

    //唤醒服务
    private fun wakeService() {
        //判断远程服务是否存活
        if (!isServiceRunning(this, RemoteService::class.java)) {
            //重启服务
            startService(Intent(this, RemoteService::class.java))
        }

        //绑定连接
        val intent = Intent(this, RemoteService::class.java)
        bindService(intent, serviceConnection!!, BIND_IMPORTANT)
    }

    //每秒打印一条轮训计数，便于观察服务进程状态
    private fun startTask() {
        // Cancelling any earlier timer first means repeated onStartCommand calls leave a single
        // timer running, with the count back at zero.
        stopTask()
        count = 0
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                Log.d(TAG, "服务运行中，count: $count")
                count++
            }
        }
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
}
