/*
 * Declares one Retrofit POST endpoint whose configuration response is typed as a String.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem

import retrofit2.Call
import retrofit2.http.POST

interface ChatSustemHttpService {

    /**
     * 读取所有配置表
     */
    @POST("/config/loadWorkerClientCfgs.do")
    fun getSycConfig(): Call<String>
}
