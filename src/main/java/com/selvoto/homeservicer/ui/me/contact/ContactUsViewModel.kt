/*
 * Runs account cancellation: it reads the stored user id, posts the cancel request and signals the
 * screen through logoutSucc.
 */
package com.selvoto.homeservicer.ui.me.contact

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.ui.me.MeHttpService
import com.selvoto.homeservicer.util.SPUtils
import javax.inject.Inject
import retrofit2.await

class ContactUsViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : BaseViewModel(application,model){
    /**
     * Created on first access, so the activity's observer and this view model share one instance.
     */
    val logoutSucc: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    ///注销账号
    fun cancellationOfAccount(){
        launch("注销账号中") {
            // An empty string is sent when no user id is stored.
            val userId =
                SPUtils.get(MyApplication.mInstance, "user_id", "") as String
            val req =RetrofitHelper.create(MeHttpService::class.java).cancelUser(userId)
            val resp = req.await()
            // Only reached after await returns; if the request throws, no logout signal is sent.
            logoutSucc.value = true
        }
    }
}
