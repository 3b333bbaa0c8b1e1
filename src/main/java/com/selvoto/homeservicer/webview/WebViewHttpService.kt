/*
 * Declares Retrofit calls for the web view flow: two form posts to the same one-click login
 * endpoint and one multipart file upload. Each returns a Call<String>, so the response body comes
 * back as raw text, and callers must execute or enqueue the call.
 */
package com.selvoto.homeservicer.webview

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface WebViewHttpService {

    @FormUrlEncoded
    @POST("/oneclickservloginorreg.do")
    fun oneClickLoginTokenValidate(@Field("token") token: String,
                                   @Field("accessToken") accessToken: String): Call<String>

    @FormUrlEncoded
    @POST("/oneclickservloginorreg.do")
    fun oneClickLoginTokenValidateD(@Field("token") token: String,
                                    @Field("accessToken") accessToken: String,
                                    @Field("deviceInfo") deviceInfo:String,
                                    @Field("inviteCode") inviteCode: String?=null): Call<String>

    /**
     * 上传文件
     */
    @Multipart
    @POST("/file/uploadFile.do")
    fun uploadFile(@Part("imgfile") imgfile: RequestBody,
                   @Part pic: MultipartBody.Part): Call<String>

}
