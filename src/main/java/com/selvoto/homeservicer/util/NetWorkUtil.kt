/*
 * Reports the current connection as an integer code: 1 for Wi-Fi, 0 for cellular and -1 for none.
 * It reads NetworkCapabilities on API 23 and up and NetworkInfo below that. The two functions
 * differ at the edges. isInternetAvailable returns 0 when the ConnectivityManager is missing and
 * on API 29 and up. networkConnected checks at every API level and returns -1 for any transport
 * other than Wi-Fi or cellular. Both use MyApplication.mInstance to get the system service,
 * networkConnected only by default.
 */
package com.selvoto.homeservicer.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.selvoto.homeservicer.MyApplication

object NetWorkUtil {

    /**
     * 外网是否可用
     * @return Int 0: 有网但外网筛选有需要重连，
     * 1: 有网且可用，-1：无网
     */
    fun isInternetAvailable(): Int {
        // Stays 0 on API 29 and above, because neither branch below runs there.
        var availableCode = 0
        val cm = MyApplication.mInstance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        // Android 10 及以上不做检测，直接返回 0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A missing ConnectivityManager is reported as 0, not -1.
                if (cm == null) {
                    return 0
                }
                // No active network or no capabilities gives -1.
                val cap = cm.getNetworkCapabilities(cm.activeNetwork) ?: return -1
                if (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    availableCode = 1
                } else if (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    availableCode = 0
                } else {
                    // On API 23 to 28, -1 is also returned for an active network that is neither
                    // Wi-Fi nor cellular.
                    availableCode = -1
                }
            } else {
                if (cm == null) {
                    return 0
                }
                val netWorkInfo = cm.activeNetworkInfo ?: return -1
                // Below API 23 any active non-Wi-Fi type gives 0.
                when (netWorkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        availableCode = 1
                    }
                    ConnectivityManager.TYPE_MOBILE -> {
                        availableCode = 0
                    }
                    else -> {
                        availableCode = 0
                    }
                }
            }
        }
        return availableCode
    }

    /**
     * 检测是否有网
     * @param context
     * @return -1：无网路，0：有网（移动流量），1：有网（wifi）
     */
    fun networkConnected(context: Context? = MyApplication.mInstance): Int {
        // context must be non-null. The default is the application instance.
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        // Below API 23 the NetworkInfo type is compared. An active network of any other type falls
        // through to -1, whereas isInternetAvailable gives 0 there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    return 1
                } else if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    return 0
                }
            }
        } else {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return 1
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return 0
                    }
                }
            }
        }
        // Reached when there is no active network, when capabilities are missing, or for a
        // transport other than Wi-Fi and cellular, such as Ethernet.
        return -1
    }
}
