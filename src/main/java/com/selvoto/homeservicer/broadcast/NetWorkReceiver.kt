/*
 * On any of four network-state or connectivity broadcasts, asks NetWorkUtil whether a network is
 * connected and passes the result to the one listener held in the companion.
 */
package com.selvoto.homeservicer.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.interfaceAll.NetStateListener
import com.selvoto.homeservicer.util.NetWorkUtil

/*
* 网络状态的广播接收者
* */
class NetWorkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "android.net.ethernet.STATE_CHANGE", "android.net.wifi.STATE_CHANGE",
            "android.net.ethernet.ETHERNET_STATE_CHANGED", "android.net.conn.CONNECTIVITY_CHANGE" -> if (mNetStateListener != null) {
                mNetStateListener!!.getNetState(NetWorkUtil.networkConnected(MyApplication.mInstance!!))
            }
        }
    }

    companion object {
        /**
         * This field is static, so one listener is shared by every receiver instance and stays
         * until it is replaced. While it is null, broadcasts are dropped.
         */
        var mNetStateListener: NetStateListener? = null


        fun setmListener(mListener: NetStateListener) {
            NetWorkReceiver.mNetStateListener = mListener
        }

    }
}
