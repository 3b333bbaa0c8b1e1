/*
 * Sends app-internal broadcasts for chat, forum and restart events. Each one is limited to this
 * package with setPackage and sent through the application instance. Receivers such as
 * ReStartAppReceiver match these action strings, so changing a constant means changing the
 * matching receiver too. Every sender ignores its context parameter.
 */
package com.selvoto.homeservicer.broadcast

import android.content.Context
import android.content.Intent
import com.selvoto.homeservicer.MyApplication
import java.io.Serializable

object ReceiveChatMsgNotifier {
    const val receivBbsAction = "receive.bbs.action"
    const val receivBbsChangeAction = "receive.bbsChange.action"
    const val receiveRestartAction = "receive.reStart.action"
    const val receiveChatActionOnlineClick = "receive.chat.action.online.click"
    const val receiveChatActionOnline = "receive.chat.action.Offline"


    fun receiveChatMsgOnlineClick(servTalkMsgJson: String?, context: Context?) {
        // The chat payload travels as the "ServTalkMsg" string extra. A null JSON still sends the
        // broadcast, with a null extra.
        val intentHaveReadMsg = Intent(receiveChatActionOnlineClick)
        intentHaveReadMsg.setPackage(MyApplication.mInstance!!.packageName)
        intentHaveReadMsg.putExtra("ServTalkMsg", servTalkMsgJson)
        MyApplication.mInstance!!.sendBroadcast(intentHaveReadMsg)
    }

    fun receiveChatMsgOnline(servTalkMsgJson: String?, context: Context?) {
        val intentHaveReceiveMsg = Intent(receiveChatActionOnline)
        intentHaveReceiveMsg.setPackage(MyApplication.mInstance!!.packageName)
        intentHaveReceiveMsg.putExtra("ServTalkMsg", servTalkMsgJson)
        MyApplication.mInstance!!.sendBroadcast(intentHaveReceiveMsg)
    }

    fun receiveRestartApp(isRestart: Boolean?, context: Context?) {
        val intentRestart = Intent(receiveRestartAction)
        intentRestart.setPackage(MyApplication.mInstance!!.packageName)
        // The Boolean is cast to Serializable so that putExtra picks the Serializable overload,
        // which also accepts null.
        intentRestart.putExtra("isRestart", isRestart as Serializable?)
        MyApplication.mInstance!!.sendBroadcast(intentRestart)

    }

    fun receiveBbsDetail(bbsPost: String?, context: Context?) {
        val intentBbsDetail = Intent(receivBbsAction)
        intentBbsDetail.setPackage(MyApplication.mInstance!!.packageName)
        intentBbsDetail.putExtra("bbsPost", bbsPost)
        MyApplication.mInstance!!.sendBroadcast(intentBbsDetail)
    }

    /**
     * All three values default to null, so callers pass only what changed. Because context comes
     * last, it must be passed by name when the defaults are skipped.
     */
    fun receiveBbsDetailChange(commonCount: Int? = null, praiseCount: Int? = null, isGood: Boolean? = null, context: Context?) {
        val intentBbsChangeDetail = Intent(receivBbsChangeAction)
        intentBbsChangeDetail.setPackage(MyApplication.mInstance!!.packageName)
        // A nullable Int or Boolean resolves to the Serializable overload of putExtra, so
        // receivers must read these extras with getSerializableExtra, not getIntExtra.
        intentBbsChangeDetail.putExtra("commonCount", commonCount)
        intentBbsChangeDetail.putExtra("praiseCount", praiseCount)
        intentBbsChangeDetail.putExtra("isGood", isGood)
        MyApplication.mInstance!!.sendBroadcast(intentBbsChangeDetail)
    }

}
