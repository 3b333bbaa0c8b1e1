/*
 * Reads a customer-service screen's chat messages from the Room database and exposes them as
 * LiveData. Each getter runs inside the base class's launch block and stores the DAO's LiveData in
 * one of the nullable fields, so a field stays null until its getter has been called and the block
 * has run. getChatMsgListByUserId instead loads all messages for a user and group and writes each
 * back as read. getMessageReadState copies a saved preference into readState.
 */
package com.selvoto.homeservicer.ui.customerservice

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.util.SPUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerServiceViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model) {

    /**
     * chatMsg, chatMsgOrder, chatBb and chatCDORDER are all filled by the same DAO query,
     * getChatMsgListByUserIdLimit, and differ only in the user and group passed in; the Int fields
     * below are all filled by getChatMsgNew.
     */
    var chatMsg: LiveData<String>? = null
    var chatMsgNew: LiveData<Int>? = null
    var chatMsgOrder: LiveData<String>? = null
    var chatMsgOrderNew: LiveData<Int>? = null
    var chatBb: LiveData<String>? = null
    var chatBbsgNew: LiveData<Int>? = null
    var chatCDORDER: LiveData<String>? = null
    var chatMsgCDORDERNew: LiveData<Int>? = null
    var newCount: LiveData<Int>? = null

    /***
     * 获取消息已读状态
     */
    val readState: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Each call swaps in a new LiveData object, so an observer must attach to the field again to
     * follow the query for the new user and group.
     */
    fun getChatMsgListByUserIdSys(userId: String, groupId: String) {
        launch {
            chatMsg = RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().getChatMsgListByUserIdLimit(userId, groupId)
        }
    }

    fun getChatMsgListByUserIdOrder(userId: String, groupId: String) {
        launch {
            chatMsgOrder = RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().getChatMsgListByUserIdLimit(userId, groupId)
        }
    }


    fun getChatMsgListByUserIdBbs(userId: String, groupId: String) {
        launch {
            chatBb = RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().getChatMsgListByUserIdLimit(userId, groupId)
        }
    }

    fun getChatMsgListByUserIdCDORDER(userId: String, groupId: String) {
        launch {
            chatCDORDER = RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().getChatMsgListByUserIdLimit(userId, groupId)
        }
    }

    fun getChatMsgListByUserIdOrderNew(userId: String, groupId: String) {
        launch {
            chatMsgOrderNew = RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().getChatMsgNew(userId, groupId)
        }
    }

    fun getChatMsgListByUserIdBBSNew(userId: String, groupId: String) {
        launch {
            chatBbsgNew = RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().getChatMsgNew(userId, groupId)
        }
    }

    fun getChatMsgListByUserIdCDORDERNew(userId: String, groupId: String) {
        launch {
            chatMsgCDORDERNew = RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().getChatMsgNew(userId, groupId)
        }
    }

    fun getChatMsgListByUserIdNew(userId: String, groupId: String) {
        launch {
            chatMsgNew = RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().getChatMsgNew(userId, groupId)
        }
    }

    fun getChatMsgListByUserId(userId: String, groupId: String) {
        // Passes an empty string and false to launch, while the other getters use its defaults.
        launch("", false) {
            // Runs the list read and the writes on Dispatchers.IO. Each message is updated on its
            // own, so a list of 50 messages costs 50 separate update calls.
            withContext(Dispatchers.IO) {
                var list =
                    RoomManager.instance.getDB(MyApplication.mInstance as Application).chatMsgDao()
                        .getChatMsgListByUserId(userId, groupId)
                /***
                 *设置当前对话框所有消息为已读
                 */
                for (bean in list) {
                    bean.read = "1"
                    RoomManager.instance.getDB(MyApplication.mInstance as Application).chatMsgDao()
                        .updateChatMsgData(bean)
                }
            }
        }
    }

    /**
     * Passes "0" as the second argument to getNewCount, and the returned LiveData replaces
     * newCount.
     */
    fun getNewCount(userId: String) {
        launch {
            newCount = RoomManager.instance.getDB(MyApplication.mInstance as Application)
                .chatMsgDao().getNewCount(userId, "0")
        }
    }

    /***
     * 获取消息已读状态
     */
    fun getMessageReadState(context: Context) {
        // Falls back to an empty string when "isRead" is not stored, and the cast expects any
        // stored value to be a String.
        var readstate = SPUtils.get(context, "isRead", "") as String
        // Assigning value directly, rather than through postValue, means this must be called on
        // the main thread.
        readState.value = readstate
    }
}
