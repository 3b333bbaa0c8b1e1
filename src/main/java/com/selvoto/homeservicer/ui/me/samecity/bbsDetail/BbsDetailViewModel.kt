/*
 * Backs a forum post detail screen. Each public method builds a service with RetrofitHelper inside
 * BaseViewModel.launch, awaits one request, then publishes the reply to a LiveData field, shows a
 * toast or forwards it to ReceiveChatMsgNotifier. The screen observes the fields: comment lists,
 * praise lists, post-update replies and comment-send replies each have their own. Most methods
 * share one failure path, in which a message extracted by GsonUtil.getErrorJson is logged and
 * toasted, and otherwise the raw reply is logged. The methods share only these fields and need no
 * call order.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.broadcast.ReceiveChatMsgNotifier
import com.selvoto.homeservicer.ui.me.samecity.SameCityHttpService
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean.BbsPostOp
import com.selvoto.homeservicer.ui.me.samecity.bean.BbsPost
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.util.ToastUtils
import javax.inject.Inject
import retrofit2.await

class BbsDetailViewModel @Inject constructor(application: Application, model: BaseModel) : BaseViewModel(application, model) {
    /**
     * Set by toLoadComment with the parsed "posts" array. It is lazy, so the LiveData is created
     * on first access, whether the screen or the method touches it first.
     */
    val bbsPostOpList by lazy {
        MutableLiveData<List<BbsPostOp>>()
    }
    val bbsPost by lazy {
        MutableLiveData<BbsPost>()
    }
    /**
     * Set by updateBbsPost, and only to one of the exact replies "ok", "ok+" or "ok-".
     */
    val resopnseString by lazy {
        MutableLiveData<String>()
    }
    val bbsPostDianzan by lazy {
        MutableLiveData<BbsPost>()
    }
    /**
     * Set by toLoadPaise with the parsed "posts" array, kept apart from bbsPostOpList so the two
     * lists can be observed separately.
     */
    val raisebbsPostOpList by lazy {
        MutableLiveData<List<BbsPostOp>>()
    }
    /**
     * Set to true after every updateBbsPost call whose await returns, whatever the reply was.
     */
    val isClickPraise by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Holds the unchecked raw reply of sendComment.
     */
    val sendCommonResponse by lazy {
        MutableLiveData<String>()
    }

    /**
     * On success this only toasts and publishes nothing, so observers cannot react to the report.
     */
    fun toReportComment(json: String) {
        launch("正在举报中...") {
            val call = RetrofitHelper.create(BbsDetailHttpService::class.java).toReportComment(json)
            val s = call.await()
            if (GsonUtil.responseSuccess(s)) {
                ToastUtils.showToast(MyApplication.mInstance, "已举报")
            } else {
                // getErrorJson runs twice on the same reply. A non-empty result is both logged and
                // toasted, while an empty one falls back to logging the whole reply silently.
                if (StringUtil.isNotNullAndEmpty(GsonUtil.getErrorJson(s))) {
                    val error = GsonUtil.getErrorJson(s)
                    DebugUtil.printErr(error)
                    ToastUtils.showToast(MyApplication.mInstance, error)
                } else {
                    DebugUtil.printErr(s)
                }
            }
        }
    }

    /**
     * Same flow as toReportComment, but it calls the toReportSpeak endpoint.
     */
    fun toReportSpeak(json: String) {
        launch("正在举报中...") {
            val call = RetrofitHelper.create(BbsDetailHttpService::class.java).toReportSpeak(json)
            val s = call.await()
            if (GsonUtil.responseSuccess(s)) {
                ToastUtils.showToast(MyApplication.mInstance, "已举报")
            } else {
                if (StringUtil.isNotNullAndEmpty(GsonUtil.getErrorJson(s))) {
                    val error = GsonUtil.getErrorJson(s)
                    DebugUtil.printErr(error)
                    ToastUtils.showToast(MyApplication.mInstance, error)
                } else {
                    DebugUtil.printErr(s)
                }
            }
        }
    }

    /**
     * Shows a toast on success and publishes no LiveData, so the screen's collected state is not
     * updated here.
     */
    fun toCollect(userid: String, postid: String) {
        launch("正在加载中...") {
            val call = RetrofitHelper.create(BbsDetailHttpService::class.java).toCollect(userid, postid)
            val s = call.await()
            if (GsonUtil.responseSuccess(s)) {
                ToastUtils.showToast(MyApplication.mInstance, "已收藏")
            } else {
                if (StringUtil.isNotNullAndEmpty(GsonUtil.getErrorJson(s))) {
                    val error = GsonUtil.getErrorJson(s)
                    DebugUtil.printErr(error)
                    ToastUtils.showToast(MyApplication.mInstance, error)
                } else {
                    DebugUtil.printErr(s)
                }
            }

        }
    }

    /**
     * Unlike most methods, this calls launch with an empty message and false.
     */
    fun toLoadComment(userid: String, postid: String, pageIndex: String, cond: String) {
        launch("", false) {
            val call = RetrofitHelper.create(BbsDetailHttpService::class.java).toLoadComment(userid, postid, pageIndex, cond)
            val s = call.await()
            if (GsonUtil.responseSuccess(s)) {
                val json = GsonUtil.getJson(s, "posts")
                // The TypeToken carries the List element type, which would otherwise be erased at
                // runtime, so Gson can build BbsPostOp items.
                val posts: List<BbsPostOp> = GsonUtil.fromJson<List<BbsPostOp>>(json, object : TypeToken<List<BbsPostOp>>() {}.type)
                // Each call replaces the whole list rather than appending, so merging pages for a
                // given pageIndex is left to the observer. Assigning value directly follows
                // LiveData's main-thread rule.
                bbsPostOpList.value = posts
            } else {
                if (StringUtil.isNotNullAndEmpty(GsonUtil.getErrorJson(s))) {
                    val error = GsonUtil.getErrorJson(s)
                    DebugUtil.printErr(error)
                    ToastUtils.showToast(MyApplication.mInstance, error)
                } else {
                    DebugUtil.printErr(s)
                }
            }
        }
    }

    /**
     * The service returns a typed bean here instead of a string, so success and errorMsg are read
     * from its fields.
     */
    fun toLoadBbsDetailInfo(userid: String, postid: String) {
        launch("正在加载中...") {
            val call = RetrofitHelper.create(BbsDetailHttpService::class.java).toLoadBbsDetailInfo(userid, postid)
            val bean = call.await()
            if (bean.isSuccess) {
                // The post goes to ReceiveChatMsgNotifier, not to any LiveData field of this
                // class.
                ReceiveChatMsgNotifier.receiveBbsDetail(bean.post, MyApplication.mInstance)
            } else {
                if (StringUtil.isNotNullAndEmpty(bean.errorMsg)) {
                    DebugUtil.printErr(bean.errorMsg)
                    ToastUtils.showToast(MyApplication.mInstance, bean.errorMsg)
                } else {
                    DebugUtil.printErr(bean.toString())
                }
            }
        }
    }

    /**
     * Same parsing as toLoadComment, but the result goes to raisebbsPostOpList.
     */
    fun toLoadPaise(userid: String, param: String, postid: String) {
        launch("", false) {
            val call = RetrofitHelper.create(BbsDetailHttpService::class.java).toLoadPaise(userid, param, postid)
            val s = call.await()
            if (GsonUtil.responseSuccess(s)) {
                val json = GsonUtil.getJson(s, "posts")
                val posts: List<BbsPostOp> = GsonUtil.fromJson<List<BbsPostOp>>(json, object : TypeToken<List<BbsPostOp>>() {}.type)
                raisebbsPostOpList.value = posts
            } else {
                if (StringUtil.isNotNullAndEmpty(GsonUtil.getErrorJson(s))) {
                    val error = GsonUtil.getErrorJson(s)
                    DebugUtil.printErr(error)
                    ToastUtils.showToast(MyApplication.mInstance, error)
                } else {
                    DebugUtil.printErr(s)
                }
            }
        }
    }

    /**
     * Uses SameCityHttpService rather than BbsDetailHttpService.
     */
    fun updateBbsPost(userid: String, param: String, postid: String) {
        launch() {
            val call = RetrofitHelper.create(SameCityHttpService::class.java).updateBbsPost(userid, param, postid)
            val s = call.await()
            // Replies are matched exactly. For example, "OK" or "ok " falls through to the else
            // branch and is treated as an error.
            when (s) {
                "ok" -> {
                    resopnseString.value = s
                }
                "ok+" -> {
                    resopnseString.value = s
                }
                "ok-" -> {
                    resopnseString.value = s
                }
                else -> {
                    if (StringUtil.isNotNullAndEmpty(GsonUtil.getErrorJson(s))) {
                        val error = GsonUtil.getErrorJson(s)
                        DebugUtil.printErr(error)
                        ToastUtils.showToast(MyApplication.mInstance, error)
                    } else {
                        DebugUtil.printErr(s)
                    }
                }
            }
            // This runs after every branch, the error one included, so isClickPraise observers
            // fire even when the update failed. It is skipped only if await throws.
            isClickPraise.value = true
        }
    }

    /**
     * The optional reply and phone arguments default to null and are passed to the service
     * unchanged.
     */
    fun sendComment(userid: String, postid: String, param: String, phoneModel: String? = null, replyUserId: String? = null, replyUserName: String? = null, postComment: String? = null) {
        launch() {
            val call = RetrofitHelper.create(BbsDetailHttpService::class.java).sendComment(userid, postid, param, phoneModel, replyUserId, replyUserName, postComment)
            val s = call.await()
            // Success is not checked here, so the observer must interpret the reply.
            sendCommonResponse.value = s
        }
    }

}
