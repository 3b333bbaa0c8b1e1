/*
 * Retrofit endpoint that POSTs servicerId as a URL query parameter, with the reply typed as
 * Call<String>.
 */
package com.selvoto.homeservicer.ui.me.userInfo

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface UserInfoHttpService {
    /**
     * 获取个人资料
     * @param servicerId String
     * @return Call<String>
     */
    @POST("/servinfo.do")
    fun getUserInfo(@Query("servicerId") servicerId:String):Call<String>
}
