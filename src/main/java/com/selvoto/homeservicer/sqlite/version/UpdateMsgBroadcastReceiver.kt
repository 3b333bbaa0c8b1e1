/*
 * Receives broadcasts that carry a JSON message packet, reads the packet's content as version
 * info, and rings an alert when that version is newer than the installed one. bcUpdateInfo sends
 * such a broadcast through the application instance, and onReceive picks it up on the context
 * given to the constructor. register and unRegister share a flag, so repeated calls to either one
 * do nothing. Any error while parsing or comparing is caught and logged.
 */
package com.selvoto.homeservicer.sqlite.version

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.entity.MsgPacket
import com.selvoto.homeservicer.ui.me.setting.bean.VersionInfo
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.RingModeUtil
import com.selvoto.homeservicer.util.StringUtil

/**
 * 新版本更新信息的广播接收者
 */
class UpdateMsgBroadcastReceiver(context: Context) : AbsBroadcastReceiver(context) {

    companion object {
        private val TAG = "DownloadUtils"
        const val updateBroadcastAction = "event.updateInfoMsgReceivedEvent"
        val updateIntentFilter = IntentFilter(updateBroadcastAction)

        /**
         * 发送新版本信息广播
         */
        fun bcUpdateInfo(msgPacketJsonStr: String?, context: Context?) {
            val intent = Intent(updateBroadcastAction)
            // The packet JSON goes under the "MsgPacket" key, which is the same key onReceive
            // reads back.
            intent.putExtra("MsgPacket", msgPacketJsonStr)
            MyApplication.mInstance.sendBroadcast(intent)
        }
    }

    /**
     * True only between a register call and the next unRegister call, so a second call to either
     * method is ignored.
     */
    private var mReceiverTag = false

    override fun register() {
        if (!mReceiverTag) {
            mReceiverTag = true
            context.registerReceiver(this, IntentFilter(updateBroadcastAction))
            DebugUtil.printInfo(javaClass.simpleName + ".register()")
        }
    }

    override fun unRegister() {
        if (mReceiverTag) {
            try {
                // The flag is cleared before unregistering, so even if unregisterReceiver throws,
                // later unRegister calls skip the attempt.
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

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // A missing or malformed extra fails somewhere in this block and ends in the catch
            // below, so a bad broadcast never escapes onReceive.
            val msgPacket = GsonUtil.fromJson(
                intent.getStringExtra("MsgPacket"),
                MsgPacket::class.java
            )
            if (StringUtil.isNotNullAndEmpty(msgPacket.content, true)) {
                val versionInfo =
                    GsonUtil.fromJson(msgPacket.content, VersionInfo::class.java)

                // The trim drops leading and trailing characters up to ' ', which covers spaces
                // and control characters. A NameNotFoundException from checkNeedUpdate is also
                // logged by the catch.
                if (VersionInfoUtil.checkNeedUpdate(versionInfo.version.trim { it <= ' ' })) {
                    //有新版本可用，则报警
                    RingModeUtil.ringInTime()
                }
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }

    }
}
