/*
 * Declares the Retrofit calls for resetting a password; each returns a Call that the caller must
 * execute or enqueue.
 */
package com.selvoto.homeservicer.ui.resetpassword

import com.selvoto.homeservicer.ui.register.bean.RegisterResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface ResetPWDHttpService {

    /**
     * Sends all four values as form fields and parses the reply into a nullable RegisterResult.
     */
    @FormUrlEncoded
    @POST("/resetPwd.do")
    fun resetPWD(@Field("account") account: String,
                 @Field("smsVcode") smsVcode: String,
                 @Field("password") password: String,
                 @Field("confirmPwd") confirmPwd: String
    ): Call<RegisterResult?>

    /**
     * Sends mobile and vcode as URL query parameters rather than form fields.
     */
    @POST("/smsGraphVC")
    fun sMS_GRAPHVC(@Query("mobile") mobile:String,
                    @Query("vcode") vcode: String): Call<String?>

}
