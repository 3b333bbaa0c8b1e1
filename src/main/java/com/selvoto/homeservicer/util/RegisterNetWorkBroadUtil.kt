/*
 * Registers one NetWorkReceiver for ethernet, connectivity and Wi-Fi state broadcasts, holding it
 * in networkChang so that the register and unregister calls pair up; unregistering uses the given
 * context, so it should be the one used to register.
 */
package com.selvoto.homeservicer.util

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import com.selvoto.homeservicer.broadcast.NetWorkReceiver

/**
 * 注册网络变化广播工具类
 */
object RegisterNetWorkBroadUtil {
    var networkChang: NetWorkReceiver? = null

    @JvmStatic
    fun registerNetWorkBroad(context: Context) {
        // While a receiver is held, repeated calls do nothing, so it is never registered twice.
        if (networkChang == null) {
            networkChang = NetWorkReceiver()
            val filter = IntentFilter().apply {
                addAction("android.net.ethernet.ETHERNET_STATE_CHANGED")
                addAction("android.net.ethernet.STATE_CHANGE")
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            }

            context.registerReceiver(networkChang, filter)
        }
    }

    @JvmStatic
    fun unRegisterNetWorkBroad(context: Context) {
        if (networkChang != null) {
            context.unregisterReceiver(networkChang)
            // Clearing the field lets a later register call create and register a fresh receiver.
            networkChang = null
        }
    }
}
