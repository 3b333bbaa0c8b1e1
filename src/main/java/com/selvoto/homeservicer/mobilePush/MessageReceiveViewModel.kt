/*
 * Stores an incoming push chat message in the local chat table, or updates its read flag if the
 * message is already there. InsertMessage parses the JSON and reads the current user id from
 * SPUtils. On a new thread it looks the message up by user id and message id, then passes that
 * result to isExitChatMsg. isExitChatMsg either updates the existing row or inserts a new ChatMsg
 * tagged with the group id.
 */
package com.selvoto.homeservicer.mobilePush

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel

import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.entity.mobilePush.ServTalkMsg
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.sqlite.chatMsg.ChatMsg
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils

import javax.inject.Inject

import kotlin.concurrent.thread

class MessageReceiveViewModel @Inject constructor(application: Application) :
    ViewModel() {
    fun InsertMessage(content: String, context: Context,isClick :Boolean,isNotificationClear:Boolean ) {
        var userInfo = SPUtils.get(context, "user_id", "") as String
        var msg = GsonUtil.fromJson(content, ServTalkMsg::class.java) as ServTalkMsg
        var message_id = msg.msg_id.toString()

        // Starts at once as a non-daemon thread, and priority 0 keeps the default priority, so the
        // lookup and the write run off the caller's thread.
        thread(true, false, null, null, 0) {
            var findTalkMsg = RoomManager.instance.getDB(MyApplication.mInstance as Application).chatMsgDao()
                .isChatMsgExist(userInfo.toString(), message_id)
            // A missing group is filed under "10". Any group other than null or "10" to "13"
            // stores nothing.
            if (msg.group == null) {
                isExitChatMsg(findTalkMsg, userInfo, message_id!!, content, "10",isClick,isNotificationClear)
            } else if (msg.group == "10") {
                isExitChatMsg(findTalkMsg, userInfo, message_id!!, content, "10",isClick,isNotificationClear)
            } else if (msg.group == "11") {
                isExitChatMsg(findTalkMsg, userInfo, message_id!!, content, "11",isClick,isNotificationClear)
            } else if (msg.group == "12") {
                isExitChatMsg(findTalkMsg, userInfo, message_id!!, content, "12",isClick,isNotificationClear)
            } else if (msg.group == "13") {
                isExitChatMsg(findTalkMsg, userInfo, message_id!!, content, "13",isClick,isNotificationClear)
            }

        }


    }

    /**
     * count is the value returned by isChatMsgExist, and anything above zero takes the update
     * path.
     */
    fun isExitChatMsg(count: Int, userId: String, msgId: String, content: String, groudId: String,isClick:Boolean,isNotificationClear:Boolean) {
        if (count > 0) {
            var msg = RoomManager.instance.getDB(MyApplication.mInstance as Application).chatMsgDao()
                .getChatMsgData(userId, msgId)
            // For an existing row, a cleared notification sets read to "0" and any other call sets
            // it to "1". For example, a notification shown again for a stored message marks it
            // read.
            if (isNotificationClear){ //忽略状态
                msg.read = "0"
            }else{
                msg.read = "1"
            }

            RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().updateChatMsgData(msg)
        } else {
            var insertTalkMsg = ChatMsg()
            // For a new row only a click marks it read, so a shown or cleared notification inserts
            // it as unread.
            if(isClick){ //用户点击了通知，默认为已读状态
                insertTalkMsg.read = "1"
            }else{
                insertTalkMsg.read = "0"
            }

            insertTalkMsg.groupId = groudId
            insertTalkMsg.content = content
            insertTalkMsg.userId = userId.toString()
            insertTalkMsg.msgId = msgId
            RoomManager.instance.getDB(MyApplication.mInstance as Application).chatMsgDao()
                .insertChatMsgInfo(insertTalkMsg)
        }

    }
}
