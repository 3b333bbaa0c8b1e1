/*
 * Declares Retrofit login endpoints for an SMS code request, SMS login, password login and an
 * invite-code lookup; each returns the response body as an unexecuted Call<String>.
 */
package com.selvoto.homeservicer.ui.login

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginHttpService {

    @POST("/bjapp/sms/smscode.do")
    fun getSmsCode(@Query("mobile") mobile: String, @Query("vcode") vcode: String?): Call<String>

    @FormUrlEncoded
    @POST("/bjapp/sms/smslogin.do")
    fun smsLogin(@Field("mobile") mobile: String, @Field("smscode") smscode: String, @Field("deviceInfo") deviceInfo: String, @Field("inviteCode") inviteCode: String): Call<String>

    @FormUrlEncoded
    @POST("/logins.do")
    fun login(@Field("account") account: String, @Field("password") password: String, @Field("deviceInfo") deviceInfo: String, @Field("inviteCode") inviteCode: String): Call<String>

    @FormUrlEncoded
    @POST("/public/getMdInfo.jsp")
    fun getMdInfo(@Field("inviteCode") inviteCode: String): Call<String>
}
