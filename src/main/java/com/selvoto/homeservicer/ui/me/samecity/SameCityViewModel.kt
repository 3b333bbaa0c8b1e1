/*
 * ViewModel for the same-city forum screen that fetches posts over HTTP, toggles likes, reads a
 * post-changed flag from SharedPreferences and updates chat messages in Room. Each method runs its
 * work inside the base class's launch block and reports results through the LiveData fields, which
 * the screen observes. A like toggle publishes the edited post in bbsPost and then its list
 * position in positionPB. chatBbsgNew stays null until getChatMsgListByUserIdBBSNew has run.
 */
package com.selvoto.homeservicer.ui.me.samecity

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.ui.me.samecity.bean.BbsPost
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.util.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class SameCityViewModel @Inject constructor(application: Application, model: BaseModel) : BaseViewModel(application, model) {

    val bbsPostList : MutableLiveData<List<BbsPost>> by lazy { MutableLiveData<List<BbsPost>>() }
    /**
     * Holds the raw body of the last like request, published before it is parsed.
     */
    val resopnseString : MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val bbsPost : MutableLiveData<BbsPost> by lazy { MutableLiveData<BbsPost>() }
    /**
     * List position of the post last changed by updateBbsPost, set only on a recognised ok reply.
     */
    val positionPB : MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val postid : MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Null until getChatMsgListByUserIdBBSNew assigns the DAO's LiveData, so observers must attach
     * after that call.
     */
    var chatBbsgNew : LiveData<Int>? = null

    /**
     *  获取同城吧的帖子列表
     */
    fun getInfo(userid:String, pageIndex:String, cond:String){
        launch( "正在加载中..." ){
            val call = RetrofitHelper.create(SameCityHttpService::class.java).getInfo(userid,pageIndex,cond)
            val string = call.await()
            // On a failed response a toast is shown and bbsPostList keeps its previous value.
            if(!GsonUtil.responseSuccess(string)){
                ToastUtils.showToast(MyApplication.mInstance,"获取数据失败")
                return@launch
            }
            val postString = GsonUtil.getJson(string,"posts")
            // The posts field is pulled out first and parsed separately; the TypeToken keeps the
            // List element type that erasure would lose.
            val bbslist = GsonUtil.fromJson<List<BbsPost>>(postString,object : TypeToken<List<BbsPost>>(){}.type )
            bbsPostList.value = bbslist
        }
    }

    /**
     * 判断Sp里面是否有状态变化
     */
    fun getBbpostChangeState(){
        launch( "", false ){
            // Comparing with true turns the untyped preference value into a Boolean; a missing key
            // falls back to false.
            val state = SPUtils.get(MyApplication.mInstance,"BbpostChangeState",false) == true
            if (state){
                // The post id is read only when the flag is set, and the flag is left as it is
                // here.
                val postid : String = SPUtils.get(MyApplication.mInstance,"postid","") as String
                // The qualifier is needed because the local postid shadows the property.
                this@SameCityViewModel.postid.value = postid
            }
        }
    }

    /**
     * 点赞或取消点赞
     */
    fun updateBbsPost(userid:String, param:String, postid:String, bbs: BbsPost, position: Int){
        launch {
            val call = RetrofitHelper.create(SameCityHttpService::class.java).updateBbsPost(userid,param,postid)
            val responseString = call.await()
            resopnseString.value = responseString
            // "ok" and "ok+" mean the like was added, "ok-" means it was removed, and any other
            // body is treated as an error.
            if ("ok" == resopnseString.value || "ok+" == resopnseString.value){
                // A null count counts as 0, so 4 becomes 5 and null becomes 1.
                val count: Int = if(bbs.goodCount == null) 0 else bbs.goodCount!!
                bbs.goodCount = count + 1
                bbs.hadGood = 1
                bbs.postid = postid.toLong()
                bbsPost.value = bbs
                ToastUtils.showToast(MyApplication.mInstance,"点赞成功")
                positionPB.value = position
            }else if("ok-" == resopnseString.value){
                // A null count stays 0; otherwise one is subtracted, so 5 becomes 4.
                bbs.goodCount = if (bbs.goodCount == null) 0 else bbs.goodCount!! - 1
                bbs.hadGood = 0
                bbs.postid = postid.toLong()
                bbsPost.value = bbs
                positionPB.value = position
                ToastUtils.showToast(MyApplication.mInstance,"取消点赞")
            } else{
                // If an error message can be extracted it is logged and toasted; otherwise only
                // the raw body is logged.
                if(StringUtil.isNotNullAndEmpty(GsonUtil.getErrorJson(resopnseString.value.toString()))){
                    val error = GsonUtil.getErrorJson(resopnseString.value.toString())
                    DebugUtil.printErr(error)
                    ToastUtils.showToast(MyApplication.mInstance,error)
                }else{
                    DebugUtil.printErr(responseString)
                }
            }
        }
    }

    /**
     * 这里应该从本地获取的数据进行相应的未读消息的标示的修改
     */
    fun getChatMsgListByUserId(userId : String, groupId : String){
        launch("", false){
            // The Room reads and writes run on the IO dispatcher because Room rejects main-thread
            // queries by default.
            withContext(Dispatchers.IO) {
                val db = RoomManager.getInstance().getDB(MyApplication.mInstance).chatMsgDao().getChatMsgListByUserId(userId, groupId)
                db.forEach {
                    // Each message is marked read with "1" and written back one row at a time.
                    it.read = "1"
                    RoomManager.getInstance().getDB(MyApplication.mInstance).chatMsgDao().updateChatMsgData(it)
                }
            }
        }
    }

    /**
     * 设置同城吧新消息数量
     */
    fun getChatMsgListByUserIdBBSNew(userId: String, groupId: String) {
        launch {
            // Replaces the reference rather than posting a value, so observers of an earlier
            // LiveData receive nothing new.
            chatBbsgNew = RoomManager.getInstance().getDB(MyApplication.mInstance).chatMsgDao().getChatMsgNew(userId, groupId)
        }
    }

}
