/*
 * Fetches a client configuration from a remote service and hands it to DynamicConfigMgr, and
 * stores, deletes and pages chat messages in a Room database, running each database call on
 * Dispatchers.IO inside the base class's launch. Paged queries publish into one of two LiveData
 * fields: the plain query fills chatMsgList and the load-more query fills chatMsgListLoreMore,
 * with the same DAO query behind both.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.entity.ClientConfig
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.sqlite.chatMsg.ChatMsg
import com.selvoto.homeservicer.util.GsonUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class ChatSystemViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model) {

    /**
     * 聊天记录
     */
    val chatMsgList: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }
    /**
     * 聊天记录
     */
    val chatMsgListLoreMore: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }


    //获取配置
    fun getSycConfig() {
        launch {
            var response =
                RetrofitHelper.create(ChatSustemHttpService::class.java).getSycConfig()
            var result = response.await()
            // The "config" field of the response is pulled out as JSON and parsed into a map of
            // ClientConfig keyed by string; the !! below requires that parse to yield a non-null
            // map.
            var map = GsonUtil.fromJson(
                GsonUtil.getJson(result, "config"),
                object : TypeToken<Map<String, ClientConfig>>() {}.type
            ) as Map<String, ClientConfig>?
            DynamicConfigMgr.saveDynamicConfig(map!!)
        }

    }


    /**
     * 存入数据
     */
    fun insertMsg(chatMsg: ChatMsg) {
        launch {
            // Room work is moved to the IO dispatcher so the coroutine started by launch does not
            // run the insert itself.
            withContext(Dispatchers.IO) {
                //存入数据。。。
                RoomManager.instance.getDB(MyApplication.mInstance as Application).chatMsgDao()
                    .insertVersionInfo(chatMsg);
            }
        }
    }


    /**
     * 清除聊天记录
     */
    fun deleteChatMsgByUserId(userId:String,groupId:String){
        launch("正在清除中" ){
            withContext(Dispatchers.IO){
                RoomManager.instance.getDB(MyApplication.mInstance as Application).chatMsgDao()
                    .deleteChatMsgByUserId(userId, groupId)
            }
        }
    }

    /**
     * 获取聊天记录
     */
    fun getChatMsgListByUserId(userId:String,groupId:String,pageSize:Int,currentPage:Int){
        launch {
            // currentPage counts from 1: pageSize 20 with currentPage 3 gives offset 40, skipping
            // the first two pages, and currentPage 1 gives offset 0.
            val offset=(pageSize)*(currentPage - 1)
            val list = withContext(Dispatchers.IO) {
                RoomManager.instance.getDB(MyApplication.mInstance as Application).chatMsgDao()
                    .getChatMsgListByUserId(userId, groupId, pageSize, offset);
            }
            // Each call replaces the published list with just this page, not an accumulation of
            // earlier pages.
            chatMsgList.value=list
        }
    }



    /**
     * 获取聊天记录
     */
    fun getChatMsgListByUserIdLoreMore(userId:String,groupId:String,pageSize:Int,currentPage:Int){
        launch {
            val offset=(pageSize)*(currentPage - 1)
            val list = withContext(Dispatchers.IO) {
                RoomManager.instance.getDB(MyApplication.mInstance as Application).chatMsgDao()
                    .getChatMsgListByUserId(userId, groupId, pageSize, offset);
            }
            // Only observers of chatMsgListLoreMore receive this page, and chatMsgList keeps its
            // previous value.
            chatMsgListLoreMore.value=list
        }
    }





}
