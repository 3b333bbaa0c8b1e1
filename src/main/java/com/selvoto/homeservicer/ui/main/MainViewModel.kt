/*
 * Loads the client configuration from the server in a coroutine started by BaseViewModel.launch
 * and hands it to DynamicConfigMgr. A response that GsonUtil.responseSuccess rejects is logged and
 * dropped, leaving the saved configuration untouched.
 */
package com.selvoto.homeservicer.ui.main

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.entity.ClientConfig
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import javax.inject.Inject
import retrofit2.await

class MainViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model) {

    //获取配置
    fun getSycConfig() {
        launch("", false) {
            val result = RetrofitHelper.create(MainHttpService::class.java).getSycConfig().await()
            if (!GsonUtil.responseSuccess(result)) {
                DebugUtil.printErr("loadWorkerClientCfgs: $result")
                return@launch
            }
            // The TypeToken keeps the map's generic types, which Gson would otherwise lose to
            // erasure; a null map from the config field saves nothing.
            val map: Map<String, ClientConfig>? = GsonUtil.fromJson(GsonUtil.getJson(result, "config"),
                object : TypeToken<Map<String, ClientConfig>>() {}.type)
            if (map != null) DynamicConfigMgr.saveDynamicConfig(map)
        }
    }
}
