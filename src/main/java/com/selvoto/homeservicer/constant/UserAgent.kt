package com.selvoto.homeservicer.constant

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import com.selvoto.homeservicer.MyApplication

/**
 * webview 使用的 user-agent
 */
object UserAgent {

    /**
    user-agent头信息用来描述用户客户端基本信息。
    在ua中带上客户端的版本名clientVname，及其UMENG_CHANNEL=xxx渠道号。
     */

    var model: String? = Build.MODEL  // 手机型号
    /**
     * model and brand must stay declared above WEBVIEW: object properties initialize top to
     * bottom, and a later one would still be null when WEBVIEW is built.
     */
    var brand = Build.BRAND + "/"   // 手机品牌 最后加个"/"

    //User-Agent 为webview平台的独有标识，只要以后有添加需要统一添加
    var WEBVIEW = " Mozilla/5.0 (compatible; MSIE 8.0; " + brand + " " + model +
            " ejbangWorker; webview; Android " + Build.VERSION.RELEASE + ")" +
            "  Chrome Mobile clientVname/" + clientVersionName + "; network/" + netName + ";" +
            "UMENG_CHANNEL=" + channelStr


    /**
     * 获取当前安卓渠道号（CHANNEL）
     *
     * @return String
     */
    val channelStr: String?
        get() {
            // A missing metaData bundle throws a NullPointerException here and falls back to
            // "official". A bundle without the key returns null instead.
            try {
                val info = MyApplication.mInstance.packageManager.getApplicationInfo(
                        MyApplication.mInstance.packageName, PackageManager.GET_META_DATA)
                return info.metaData.getString("UMENG_CHANNEL")
            } catch (e: Exception) {
                return "official"
            }

        }

    /**
     * @description: 获取当前客户端版本名字
     */
    val clientVersionName: String
        get() {
            val packageManager = MyApplication.mInstance.packageManager
            var packInfo: PackageInfo? = null
            var version = ""
            try {
                packInfo = packageManager.getPackageInfo(MyApplication.mInstance
                        .packageName, 0)
                version = packInfo!!.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // An empty name ends up in the UA as "clientVname/".
                version = ""
            }

            return version
        }


    /**
     * @description:获取当前网络状态
     */
    val netName: String
        get() {
            val manager = MyApplication.mInstance
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = manager
                    .activeNetworkInfo
            // With no active network or type name this returns "unknown": the name goes into an
            // HTTP header, which OkHttp refuses for non-ASCII text. WEBVIEW reads it once, when
            // the object is initialized.
            return networkInfo?.typeName ?: "unknown"
        }


}
