/*
 * Shows an update dialog built from a version's changelog and, once the user confirms, starts
 * DownloadService with the APK URL and the new version name. tipUser2Update picks either a
 * one-button forced dialog or a two-button optional one. Both confirm paths first call
 * requestWritePermission, which opens the app's settings screen when storage permission is
 * missing. checkNeedUpdate compares the installed version name with a server version name, part by
 * part.
 */
package com.selvoto.homeservicer.sqlite.version

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.widget.Toast

import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.constant.UrlAddress
import com.selvoto.homeservicer.service.DownloadService
import com.selvoto.homeservicer.ui.me.setting.bean.VersionInfo
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.SystemUtil
import com.selvoto.homeservicer.view.CommonDialog

import java.util.Date

/**
 * 升级APP工具类
 */
object VersionInfoUtil {


    // 弹出对话框，提醒用户更新
    fun tipUser2Update(context: Context, versionInfo: VersionInfo, isForce: Boolean) {
        // Errors from building or showing either dialog are logged here and not passed to the
        // caller.
        try {
            val sb = StringBuffer()
            sb.append(versionInfo.changelog)
            if (isForce!!) {
                // 强制更新
                versionForce(versionInfo, context, sb)
            } else {
                // 非强制更新
                versionUnForce(context, versionInfo, sb)
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }

    }

    /**
     * 非强制更新
     */
    private fun versionUnForce(context: Context, versionInfo: VersionInfo, sb: StringBuffer) {
        val now = Date()
        var spanned: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            spanned = Html.fromHtml(sb.toString())
        }
        // The dialog body is the raw changelog string, and it has two buttons: postpone and
        // upgrade now.
        val dialog = CommonDialog(
            context,
            "发现新版本",
            sb.toString(),
            arrayOf<String>("暂不升级软件", "立即升级软件")
        )

        dialog.setCallback(object : CommonDialog.Callback {
            // The download starts only if permission is already granted. Otherwise the settings
            // screen opens, and the user must press the button again after granting.
            override fun callback() {
                run {
                    val pass = requestWritePermission(context)
                    if (pass) {
                        Toast.makeText(context, "请查看通知栏", Toast.LENGTH_SHORT).show()
                        // The service intent is built on the application instance rather than the
                        // dialog's context. The URL comes from UrlAddress, not from versionInfo;
                        // only the version name is taken from versionInfo.
                        val it = Intent(MyApplication.mInstance, DownloadService::class.java)
                        it.putExtra("apkDownloadUrl", UrlAddress.apkUrl)
                        it.putExtra("newAppVersion", versionInfo.version)
                        MyApplication.mInstance.startService(it)
                    }
                }
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * 马上升级软件
     */
    private fun versionForce(versionInfo: VersionInfo, context: Context, sb: StringBuffer) {
        var spanned: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            spanned = Html.fromHtml(sb.toString())
        }
        // The forced dialog offers only the upgrade button.
        val dialog = CommonDialog(context, "发现新版本", sb.toString(), arrayOf<String>("立即升级软件"))
        dialog.setCallback(object : CommonDialog.Callback {
            override fun callback() {
                run {
                    val pass = requestWritePermission(context)
                    if (pass) {
                        Toast.makeText(context, "请查看通知栏", Toast.LENGTH_SHORT).show()
                        val it = Intent(MyApplication.mInstance, DownloadService::class.java)
                        it.putExtra("apkDownloadUrl", UrlAddress.apkUrl)
                        it.putExtra("newAppVersion", versionInfo.version)
                        MyApplication.mInstance.startService(it)
                    }
                }
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * 申请权限
     */
    internal fun requestWritePermission(context: Context): Boolean {
        // Runtime permissions exist only from API 23. Below that, the check is skipped and pass
        // stays true.
        var pass = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Returns false at once without waiting for the user. Nothing here re-checks after the
            // settings screen closes.
            pass = false
            Toast.makeText(
                MyApplication.mInstance,
                "请在应用中开启手机存储权限",
                Toast.LENGTH_SHORT
            ).show()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Builds a "package:<name>" URI, the form the app-details settings action expects, so
            // the screen opens for this app.
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
        return pass
    }

    /**
     * 判断当前版本是否需要升级
     *
     * @param clientVersionName 客户端版本
     * @param serviceVersionName   服务器端版本
     * @return true为需要更新，false为不需要更新
     */
    private fun isNeedUpdate(clientVersionName: String, serviceVersionName: String): Boolean {
        DebugUtil.printInfo("当前客户端版本：" + clientVersionName + "，最新版本：" + serviceVersionName)
        // Compares the names part by part, split at '.'. Numeric parts are compared as numbers,
        // other parts as text ignoring case; a missing part counts as "0". For example, "1.10"
        // against "1.9" gives true because 10 > 9. Equal names give false.
        val clientParts = clientVersionName.split(".")
        val serviceParts = serviceVersionName.split(".")
        for (i in 0 until maxOf(clientParts.size, serviceParts.size)) {
            // Non-numeric parts fall back to text order. For example, client "1.2" against server
            // "1.2.beta" pads the client with "0", and "beta" sorts after "0", so the result is
            // true.
            val c = clientParts.getOrElse(i) { "0" }.trim()
            val s = serviceParts.getOrElse(i) { "0" }.trim()
            val cNum = c.toIntOrNull()
            val sNum = s.toIntOrNull()
            // A positive result means the server part is newer. For example, 10 compared with 9
            // gives 1.
            val result = if (cNum != null && sNum != null) sNum.compareTo(cNum)
            else s.compareTo(c, ignoreCase = true)
            // The first differing part decides, and later parts are never examined. For example,
            // client "1.9.9" against server "2.0" returns true at the first part.
            if (result != 0) return result > 0
        }
        return false
    }

    /**
     * The exception is declared for Java callers. UpdateMsgBroadcastReceiver.onReceive catches it
     * through its general Exception handler.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun checkNeedUpdate(serviceVersionName: String): Boolean {
        //当前客户端版本
        val clientVersionName = SystemUtil.getVersionName(MyApplication.mInstance)
        return isNeedUpdate(clientVersionName, serviceVersionName);
    }
}
