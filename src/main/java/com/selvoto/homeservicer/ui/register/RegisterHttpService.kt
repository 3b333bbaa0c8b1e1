/*
 * Retrofit endpoints for registration: smsGraphVC sends the mobile and captcha as query parameters
 * and returns a raw string, and registers.do posts the user as one form field.
 */
package com.selvoto.homeservicer.ui.register

import com.selvoto.homeservicer.ui.register.bean.RegisterResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface RegisterHttpService {
    @POST("/smsGraphVC")
    fun sMS_GRAPHVC(@Query("mobile") mobile: String?, @Query("vcode") vcode: String?): Call<String?>

    @FormUrlEncoded
    @POST("/registers.do")
    fun register(@Field("user") user: String?): Call<RegisterResult?>
}
