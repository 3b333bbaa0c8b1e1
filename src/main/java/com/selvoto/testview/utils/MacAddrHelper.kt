/*
 * Returns the device's MAC address as text, choosing a lookup by API level and trying the others
 * when it yields an empty string. There are three readers: WifiManager connection info, the wlan0
 * address file read through a shell process, and the NetworkInterface hardware address of wlan0 or
 * eth0. Each one catches Throwable and returns "" on failure, so callers get "" instead of an
 * exception when no source works.
 */
package com.selvoto.testview.utils

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.util.Locale

object MacAddrHelper {

    const val TAG = "MacAddrHelper"

    /**
     * 获取mac地址
     * */
    fun getMacAddress(context: Context) : String {
        var strMac = ""
        // Below 23 the code uses WifiManager, at 23 the sysfs file, and at 24 and above
        // NetworkInterface.
        if (Build.VERSION.SDK_INT < 23) {
            strMac = getMacDefault(context)
        } else {
            if(Build.VERSION.SDK_INT < 24){
                strMac = getMacAddress()
            }else if (Build.VERSION.SDK_INT >= 24){
                strMac = getMacFromHardware()
            }
        }

        // For example, on API 24 an empty NetworkInterface result runs that lookup a second time,
        // then the file read.
        if(strMac.isEmpty()){
            strMac = getMacFromHardware()
        }

        if(strMac.isEmpty()){
            strMac = getMacAddress()
        }
        return strMac
    }

    /**
     * 获取mac地址
     * Android 6.0 以下
     *
     * */
    private fun getMacDefault(context : Context?) : String{
        var macAddress = ""
        try {
            context?.let {
                val wifiMgr = it.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiMgr.connectionInfo
                // A null connection info gives "".
                macAddress = wifiInfo?.macAddress ?: ""
                if (!TextUtils.isEmpty(macAddress)) {
                    // The English locale keeps hex letters from changing under locale-specific
                    // case rules.
                    macAddress = macAddress.uppercase(Locale.ENGLISH)
                }
            }
        }catch (e : Throwable){}
        return macAddress
    }

    /**
     * 获取mac地址
     * Android 6.0
     * */
    fun getMacAddress() : String {
        var strMac = ""
        var p: Process? = null
        try {
            // Only the first line of the output is used; a null line throws, which is caught, and
            // "" is returned.
            p = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            LineNumberReader(InputStreamReader(p.inputStream)).use { ir ->
                strMac = ir.readLine().trim{ it <= ' '}
            }
        }catch (e : Throwable){
            Log.e(TAG, e.toString())
        } finally {
            // destroy in finally ends the process even when reading fails.
            p?.destroy()
        }
        return strMac
    }

    /**
     * 获取mac地址
     * */
    fun getMacFromHardware() : String {
        try {
            val all = NetworkInterface.getNetworkInterfaces()
            while (all.hasMoreElements()){
                val nif = all.nextElement()
                // The name match ignores case. The first matching interface decides the result,
                // and a null hardware address returns "" without checking other interfaces.
                if (nif.name.equals("wlan0", true) || nif.name.equals("eth0", true)){
                    val macBytes = nif.hardwareAddress ?: return ""
                    val buf = StringBuilder()
                    for (b in macBytes){
                        // For a Byte, %02X gives two unsigned hex digits, so bytes 0x02 and 0xAB
                        // give "02:AB:".
                        buf.append(String.format("%02X:", b))
                    }

                    // This removes the trailing colon, so "02:AB:" becomes "02:AB"; an empty
                    // address leaves buf empty.
                    if(!TextUtils.isEmpty(buf)) buf.deleteCharAt(buf.length - 1)
                    return buf.toString()
                }
            }
        }catch (e : Throwable){
            Log.e(TAG, e.toString())
        }
        return ""
    }
}
