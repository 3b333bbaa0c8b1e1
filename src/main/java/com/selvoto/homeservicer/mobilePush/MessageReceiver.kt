/*
 * Handles XG push callbacks for chat notifications. When a notification is shown, clicked or
 * swiped away, its custom JSON payload goes to ReceiveChatMsgNotifier and to getMessage.
 * getMessage parses the payload as ServTalkMsg and then parses its content field as JSON. If
 * "store" is 1 it saves that content through MessageReceiveViewModel, and it may read "ttsText"
 * aloud. The Boolean flags passed to getMessage decide what happens: shown notifications may be
 * spoken, clicked ones are stored as read, and deleted ones are stored as unread.
 */
package com.selvoto.homeservicer.mobilePush

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log

import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.broadcast.ReceiveChatMsgNotifier
import com.selvoto.homeservicer.entity.mobilePush.ServTalkMsg
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.util.AppUtils
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.SpeechUtil
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

import org.json.JSONObject

class MessageReceiver : XGPushBaseReceiver() {


    override fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?) {
        if (context == null || message == null) {
            return
        }
        // Only the click and delete action types are handled, and other action types do nothing.
        if (message.actionType == NotificationAction.clicked.type) {
            Log.e("进来了2", "进来了")
            message.toString()
            // In the foreground the notifier is told directly. Otherwise MainActivity is started
            // with the payload under "customContent", and FLAG_ACTIVITY_NEW_TASK is needed because
            // the context is not an Activity.
            if (AppUtils.isRunForeground()) {
                //当前程序在前台

                ReceiveChatMsgNotifier.receiveChatMsgOnlineClick(message.customContent,MyApplication.mInstance as Context)

            } else {  //当前程序在后台，返回前台，进主界面
                val intent = Intent(MyApplication.mInstance as Context, MainActivity::class.java)
                intent.putExtra("customContent", message.customContent)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

            // Storage runs after either branch, with isClick true so a new row is saved as read.
            try {
                var customContent = message.customContent
                getMessage( customContent, false,true,false)

            } catch (e: Throwable) {
                DebugUtil.printException(e)
            }


        } else if (message.actionType == NotificationAction.delete.type) {
            Log.e("进来了3", "进来了")
            message.toString()

            try {
                var customContent = message.customContent
                // A swiped-away notification passes isNotificationClear, so an existing row is
                // reset to "0" and a new row is inserted as "0".
                getMessage( customContent, false,false,true)

            } catch (e: Throwable) {
                DebugUtil.printException(e)
            }
        }
    }

    fun getMessage(customContent: String, isSpeak: Boolean,isClick:Boolean,isNotificationClear:Boolean) {
        try {
            var msg = GsonUtil.fromJson(customContent, ServTalkMsg::class.java) as ServTalkMsg
            var messageReceiveViewModel  = MessageReceiveViewModel(MyApplication.mInstance as Application)
            var ttsObj: JSONObject? = null
            // If content is not JSON or lacks an integer "store", the method returns here, so
            // nothing is stored or spoken. InsertMessage parses this inner content again as
            // ServTalkMsg to get its message id and group.
            try {
                ttsObj = JSONObject(msg.content)

                if (ttsObj.getInt("store") == 1) {
                    messageReceiveViewModel.InsertMessage(msg.content, MyApplication.mInstance as Context,isClick,isNotificationClear)
                }
            } catch (e: Exception) {
                DebugUtil.printException(e)
                return
            }
            try {
                //穿透消息设置开关
                Log.e("isSpeak", isSpeak.toString())
                // The speech setting counts as on when "OPEN_SPEAK" was never saved.
                var spIsSpeak = SPUtils.get(MyApplication.mInstance as Context,"OPEN_SPEAK", true) as Boolean
                Log.e("spIsSpeak", spIsSpeak.toString())
                //如果设置开关为开，并且需要读出来，消息通知不为空，那么就可以播放消息
                if (spIsSpeak && isSpeak && ttsObj!!.optString("ttsText")!="") {
                    var message = ttsObj?.getString("ttsText")?:""
                    if (message!=""){
                        SpeechUtil.isOpenSpeak = true
                        SpeechUtil.speechInTime(message)
                    }
                }
            } catch (e: Exception) {
                DebugUtil.printException(e)
            }

        } catch (e: Exception) {
            DebugUtil.printException(e)
        }

    }

    /**
     * These empty overrides ignore unregister, tag, text-message, attribute, account and register
     * results.
     */
    override fun onUnregisterResult(p0: Context?, p1: Int) {

    }

    override fun onSetTagResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onTextMessage(p0: Context?, p1: XGPushTextMessage?) {

    }

    override fun onDeleteTagResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onSetAttributeResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onDeleteAttributeResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onSetAccountResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onNotificationShowedResult(context: Context?, message: XGPushShowedResult?) {
        if (context == null || message == null) {
            return
        }
        // The notifier runs before storage and outside the try, so an exception it throws skips
        // getMessage.
        ReceiveChatMsgNotifier.receiveChatMsgOnline(message.customContent,MyApplication.mInstance as Context)
        try {
            Log.e("进来了1", "进来了")
            var customContent = message.customContent
            getMessage( customContent, true,false,false)
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    override fun onDeleteAccountResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onQueryTagsResult(p0: Context?, p1: Int, p2: String?, p3: String?) {

    }

    override fun onRegisterResult(p0: Context?, p1: Int, p2: XGPushRegisterResult?) {

    }
}
