/*
 * Runs the password-reset and code-sending requests through the base class's launch. Each awaits a
 * Retrofit call to ResetPWDHttpService and publishes its outcome to a LiveData that the screen
 * observes. The reset reply arrives already typed, while the code reply is parsed from its body.
 */
package com.selvoto.homeservicer.ui.resetpassword

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.ui.register.NCodeResult
import com.selvoto.homeservicer.ui.register.bean.RegisterResult
import com.selvoto.homeservicer.util.GsonUtil

import javax.inject.Inject

import retrofit2.await

class ResetPasswordViewModel @Inject constructor(application: Application, model: BaseModel): BaseViewModel(application, model) {
    val registerResult by lazy { MutableLiveData<RegisterResult>() }
    val ncodeResult by lazy { MutableLiveData<NCodeResult>()}

    /**
     * Passes the four fields through unchanged, with no local check that password matches
     * confirmPwd.
     */
    fun resgister(account:String, smsVcode: String, password: String, confirmPwd: String) {
        launch("正在重置") {
            val result = RetrofitHelper.create(ResetPWDHttpService::class.java).resetPWD(account, smsVcode, password, confirmPwd).await()
            registerResult.value = result
        }
    }

    fun sMS_GRAPHVC(mobile:String, vcode:String?=null){
        launch("发送中") {
            val body = RetrofitHelper.create(ResetPWDHttpService::class.java).sMS_GRAPHVC(mobile, vcode ?: "").await()
            // Assigning value calls setValue, which needs the main thread, so this relies on
            // launch running its block there.
            ncodeResult.value = GsonUtil.fromJson(body, NCodeResult::class.java)
        }
    }

    fun getSms(mobile:String, vcode:String?=null) {
    }

}
