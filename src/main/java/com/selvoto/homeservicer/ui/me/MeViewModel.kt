/*
 * Loads a servicer's profile and related lookups from the server and publishes the results into
 * LiveData fields for the UI to observe. Each public method starts its request through launch and
 * reads the reply as a JSON string. getUserInfo fills the profile and counters, caches the raw
 * reply, tags the push registration with the servicer's city, and then calls getJz so that jzName
 * is refreshed after every profile load. bindJz also calls getJz after a successful bind.
 * getMdInfo answers both through mdInfo and through a ValueCallback supplied by the caller.
 */
package com.selvoto.homeservicer.ui.me

import android.app.Application
import android.util.Log
import android.webkit.ValueCallback
import androidx.lifecycle.MutableLiveData
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.login.bean.UserServicer
import com.selvoto.homeservicer.ui.login.LoginHttpService
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.DeviceIdUtils
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.ToastUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager
import java.io.IOException
import org.json.JSONException
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.await
import retrofit2.awaitResponse

class MeViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : BaseViewModel(application, model) {

    /**
     * Each field is created on first access. The counters and score hold text taken straight from
     * the reply, so a value such as waitservnum arrives as a String, not a number.
     */
    val userServicer by lazy { MutableLiveData<UserServicer>() }
    val toCOrderCount1 by lazy { MutableLiveData<String>() }
    val servCreditScore by lazy { MutableLiveData<String>() }//服务积分
    val canbidOrdersNum by lazy { MutableLiveData<String>() }
    val waitservnum by lazy { MutableLiveData<String>() }
    val waitapproves by lazy { MutableLiveData<String>() }
    val jzName by lazy { MutableLiveData<String>() }
    val mdInfo by lazy { MutableLiveData<String>() }

    fun getUserInfo(servicerId: String) {
        launch {
            val  result =
                RetrofitHelper.create(MeHttpService::class.java).getUserInfo(servicerId).await()
            // The nested "servicer" object is pulled out as JSON text and only decoded into
            // UserServicer further down.
            val userJson: String = GsonUtil.getJson(result, "servicer")
            SPUtils.put(MyApplication.mInstance, "USER_DETAIL_INFO", result)//结果存入缓存
            val toCOrderCount: String = GsonUtil.getJson(result, "toCOrderCount")
            val cando: String = GsonUtil.getJson(result, "cando")
            servCreditScore.value = GsonUtil.getJson(result, "servCreditScore")
            val servSumFee: String = GsonUtil.getJson(result, "servSumFee")
            val servAvgHalfYearFee: String = GsonUtil.getJson(result, "servAvgHalfYearFee")
            val servCustomersCount: String = GsonUtil.getJson(result, "servCustomersCount")
            toCOrderCount1.value = toCOrderCount
            userServicer.value = GsonUtil.fromJson(userJson, UserServicer::class.java)
            // The push tag is added only when the decoded profile carries a city, so a profile
            // without one leaves the push tags as they are.
            if (userServicer.value?.city != null) {
                addTag(userServicer.value?.city!!)
            }
            canbidOrdersNum.value = GsonUtil.getJson(result, "canbidOrdersNum")
            waitservnum.value = GsonUtil.getJson(result, "waitservnum")
            waitapproves.value = GsonUtil.getJson(result, "waitapproves")

            // This chains a second request, so jzName updates after the profile fields have been
            // set.
            getJz(servicerId)
        }
    }

    /**
     * Appends the city under the tag key "city" for this device's push registration. The callback
     * only logs the outcome, so a failure changes no state here.
     */
    fun addTag(city: String) {
        val tagSet = mutableSetOf<String>(city) // 设置标签名
        XGPushManager.appendTags(MyApplication.mInstance, "city", tagSet, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                Log.i("TPushappendTags", "onSuccess, data:$data, flag:$flag")
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                Log.w("TPushappendTags", "onFail, data:$data, code:$errCode, msg:$msg")
            }
        })
    }

    fun bindJz(inviteCode: String) {
        launch(loadMessage = "请稍候...") {
            // This falls back to "" when no user id has been saved, and the request is still sent
            // with it.
            val userId = SPUtils.get(MyApplication.mInstance, "user_id", "").toString()
            val deviceId = DeviceIdUtils.getDeviceId(MyApplication.mInstance)
            val new = RetrofitHelper.create(MeHttpService::class.java)
            // The !! throws a NullPointerException here when no device id can be obtained, before
            // any request is made.
            val result = new.bindJz(inviteCode, userId, deviceId!!).await()
            val jsonObject = JSONObject(result)
            // getBoolean throws JSONException if "isSuccess" is absent, while optString below
            // yields "" for a missing "errorMsg".
            val isSucc = jsonObject.getBoolean("isSuccess")
            val errerMsg = jsonObject.optString("errorMsg")
            if (isSucc) {
                ToastUtils.showToast(MyApplication.mInstance, errerMsg)
                // After a successful bind, the bound name is reloaded with the stored user id so
                // that jzName reflects the new binding.
                getJz(userId)
            } else {
                if (errerMsg.isNotEmpty()) {
                    ToastUtils.showToast(MyApplication.mInstance, errerMsg)
                }
            }

        }
    }

    fun getJz(servicerId: String) {
        launch {
            val result =
                RetrofitHelper.create(MeHttpService::class.java).getJz(servicerId).await()
            val jsonObject = JSONObject(result)
            val isSucc = jsonObject.getBoolean("isSuccess")
            // optString means a successful reply without "name" sets jzName to "".
            val code = jsonObject.optString("name")
            val errerMsg = jsonObject.optString("errorMsg")
            if (isSucc) {
                jzName.value = code
            } else {
                if (errerMsg.isNotEmpty()) {
                    ToastUtils.showToast(MyApplication.mInstance, errerMsg)
                }
            }
        }
    }

    fun getMdInfo(inviteCode: String, param: ValueCallback<String?>) {
        // Cleared first so a name from an earlier lookup is not left showing when this one fails.
        // A failed lookup hands the caller this empty name and toasts the server's message.
        mdInfo.value = ""
        launch(loadMessage = "正在查询") {
            val new = RetrofitHelper.create(LoginHttpService::class.java)
            // awaitResponse returns non-2xx replies instead of throwing, so HTTP errors reach the
            // else branch and are only logged there.
            val response = new.getMdInfo(inviteCode).awaitResponse()
            if (response.isSuccessful) {
                val getMdInfo = response.body()
                System.out.println("getMdInfo "+inviteCode+" "+getMdInfo.toString())
                // A null body, or a JSONException caught below, ends the call without invoking
                // param, so the caller only hears back when the reply parses.
                if (getMdInfo!=null){
                    try {
                        val jsonObject = JSONObject(getMdInfo as String?)
                        val isSucc = jsonObject.getBoolean("isSuccess")
                        if (isSucc) {
                            mdInfo.value = jsonObject.getString("name")
                            // Reading mdInfo.value straight back works because LiveData returns
                            // the value just set.
                            param.onReceiveValue(mdInfo.value)
                        } else {
                            // getString throws when "errorMsg" is missing. The exception is caught
                            // below, which skips the callback as well.
                            val errerMsg = jsonObject.getString("errorMsg")
                            if (errerMsg.isNotEmpty()) {
                                ToastUtils.showToast(MyApplication.mInstance, errerMsg)
                            }
                            param.onReceiveValue(mdInfo.value)
                        }
                    } catch (e: JSONException) {
                        DebugUtil.printException(e)
                    }
                }
            }else{
                DebugUtil.printErr(response.toString())
            }
        }
    }


}
