package com.selvoto.homeservicer.ui.resetpassword

import com.selvoto.homeservicer.ui.register.bean.RegisterResult
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface ResetPWDHttpService {

    @POST("/resetPwd.do")
    fun resetPWD(@Query("account") account: String,
                 @Query("smsVcode") smsVcode: String,
                 @Query("password") password: String,
                 @Query("confirmPwd") confirmPwd: String
    ): Call<RegisterResult?>

    @POST("/smsGraphVC")
    fun sMS_GRAPHVC(@Query("mobile") mobile:String,
                    @Query("vcode") vcode: String): Call<String?>

}
