/*
 * Declares the Retrofit endpoints for account actions. Each call returns the raw response body as
 * a String for the caller to parse.
 */
package com.selvoto.homeservicer.ui.me

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface MeHttpService {
    /**
     * A POST whose servicerId goes in the URL query, so the request body is empty.
     */
    @POST("/servinfocancel.do")
    fun  cancelUser(@Query("servicerId") servicerId: String): Call<String>

    @POST("/servinfo.do")
    fun  getUserInfo(@Query("servicerId") servicerId: String): Call<String>

    /**
     * 检查是否是精准人群用户
     */
    @FormUrlEncoded
    @POST("/public/jz/get.jsp")
    fun getJz(@Field("servicerId") servicerId: String): Call<String>

    /**
     * 精准人群绑定
     */
    @FormUrlEncoded
    @POST("/public/jz/bind.jsp")
    fun bindJz(@Field("inviteCode") inviteCode: String, @Field("servicerId") servicerId: String, @Field("uuid") uuid: String): Call<String>

}
