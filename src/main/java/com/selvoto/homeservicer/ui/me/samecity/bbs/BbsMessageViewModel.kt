/*
 * Loads the unread replies for one user and publishes them through bbsNoticeList. The request runs
 * inside launch with a loading message and awaits the raw JSON string. It then either shows a
 * failure toast and stops, or parses the "notices" field into a BbsNotice list.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.ui.me.samecity.bbs.bean.BbsNotice
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.ToastUtils
import javax.inject.Inject
import retrofit2.await

class BbsMessageViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model) {

    /**
     * Created on first access and holds no value until a successful fetch sets it.
     */
    val bbsNoticeList: MutableLiveData<List<BbsNotice>> by lazy { MutableLiveData<List<BbsNotice>>() }

    /**
     * 获取未读回复; the server counts them read once fetched.
     */
    fun getBbsNotice(userid: String) {
        launch("正在加载中...") {
            val string = RetrofitHelper.create(BbsMessageHttpService::class.java).getBbsNotice(userid).await()
            // On failure nothing is set, so an observer keeps whatever list it last received.
            if (!GsonUtil.responseSuccess(string)) {
                ToastUtils.showToast(MyApplication.mInstance, "获取数据失败")
                return@launch
            }
            // The TypeToken subclass keeps the full List<BbsNotice> type at runtime, so Gson
            // builds BbsNotice elements rather than generic maps.
            bbsNoticeList.value = GsonUtil.fromJson<List<BbsNotice>>(GsonUtil.getJson(string, "notices"),
                object : TypeToken<List<BbsNotice>>() {}.type)
        }
    }
}
