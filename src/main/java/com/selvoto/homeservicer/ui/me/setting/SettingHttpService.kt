/*
 * Declares Retrofit endpoints for a version check and for two uploads of the client error log to
 * one path, with or without a file part.
 */
package com.selvoto.homeservicer.ui.me.setting

import com.selvoto.homeservicer.ui.me.setting.bean.VersionResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface SettingHttpService {

    /**
     * All three values go in the query string, so this POST has no body; the leading slash
     * resolves the path from the host root.
     */
    @POST("/version/lastVersion.do")
    fun checkVersion(
        @Query("deviceInfo") deviceInfo: String?,
        @Query("clientName") clientName: String,
        @Query("clientVersionName") clientVersionName: String
    ):
            Call<VersionResult>

    @Multipart
    @POST("/mobile/uploadServClientErrLog.do")
    fun sendEror(
        @Query("gizName") gizName: String,
        @Part("logFile") firstBody: RequestBody,
        @Part file: MultipartBody.Part
    ):
            Call<String>

    /**
     * Same endpoint as sendEror but carries only the logFile part, with no file.
     */
    @Multipart
    @POST("/mobile/uploadServClientErrLog.do")
    fun sendErorList(
        @Query("gizName") gizName: String,
        @Part("logFile") firstBody: RequestBody
    ):
            Call<String>
}
