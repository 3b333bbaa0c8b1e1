/*
 * Listens for DownloadManager's download-complete broadcast and passes it to
 * DownloadApkUtils.checkStatus. register and unRegister check mReceiverTag, so repeated calls
 * register or unregister at most once. The companion sends the same action so a check can start
 * without a real completion.
 */
package com.selvoto.homeservicer.sqlite.version

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.util.DebugUtil

class UpdateApkBroadcastReceiver(context: Context) : AbsBroadcastReceiver(context) {

    /**
     * 广播接收器标识
     */
    private var mReceiverTag = false

    /**
     * 注册广播
     */
    override fun register() {
        // Skipping when already registered stops the same receiver from being registered twice.
        if (!mReceiverTag) {
            mReceiverTag = true
            val filter = IntentFilter().apply {
                addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            }
            context.registerReceiver(this, filter)
            DebugUtil.printInfo("${javaClass.simpleName}.register()")
        }
    }

    /**
     * 反注册广播
     */
    override fun unRegister() {
        if (mReceiverTag) {
            try {
                // The flag is cleared before unregistering, so a register call after a failed
                // unregister will register again.
                mReceiverTag = false
                context.unregisterReceiver(this)
            } catch (e: IllegalArgumentException) {
                if (e.message!!.contains("Receiver not registered")) {
                    DebugUtil.printException(e)
                } else {
                    DebugUtil.printException(e)
                }
            }
        }
    }



    /**
     * 接收到广播后执行的方法
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Exceptions from checkStatus, such as a null manager, are logged here and do not crash
        // the broadcast dispatch.
        try {
            when (intent.action) {
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                    DownloadApkUtils.checkStatus(context)
                }
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }
    }

    companion object {



        /**
         * 发送下载完成广播
         */
        fun sendUpdateApkBroadcast() {
            // The intent names no package, and it reaches receivers registered at runtime through
            // register().
            val intent = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            MyApplication.mInstance.sendBroadcast(intent)
        }
    }

}
