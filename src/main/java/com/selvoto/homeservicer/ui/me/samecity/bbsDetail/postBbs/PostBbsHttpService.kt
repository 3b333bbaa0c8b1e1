/*
 * Declares the Retrofit requests that publish a new post, each sending a POST to the same insert
 * path with the post's JSON in the "object" query parameter. The methods differ only in which
 * multipart parts go with that JSON. Named @Part RequestBody arguments become form fields called
 * "upload", "bbsVideo" or "bbsVideoThumbnail". Unnamed MultipartBody.Part arguments carry their
 * own field name and filename in their headers. The caller chooses the method that matches what it
 * is posting: text only, images, a video, or a video with thumbnails, sent either as bodies or as
 * file parts. The last method posts a comment report using the same path and query key as the
 * matching request in the post-detail service.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PostBbsHttpService {

    /** 发表说说  */
    @POST("/bbs/insertBbsPost.do")
    fun sendBbsPostContent(@Query("object") postBbJSON: String?): Call<String>

    /** 发表图集  */
    @Multipart
    @POST("/bbs/insertBbsPost.do")
    fun sendBbsPost(@Query("object") postBbJSON: String?,
                    @Part("upload") firstBody: RequestBody?,
                    @Part file: MultipartBody.Part?): Call<String>


    /** 发表视频  */
    @Multipart
    @POST("/bbs/insertBbsPost.do")
    fun sendBbsPostVideo(@Query("object") postBbJSON: String?,
                         @Part("bbsVideo") firstBody: RequestBody?,
                         @Part file: MultipartBody.Part?): Call<String>


    /** 发表video无缩略图  */
    @Multipart
    @POST("/bbs/insertBbsPost.do")
    fun sendBbsPostuVideoList(@Query("object") postBbJSON: String?,
                              @Part("bbsVideo") firstBody: RequestBody?): Call<String>

    /** 发表帖图  */
    @Multipart
    @POST("/bbs/insertBbsPost.do")
    fun sendBbsPostuploadList(@Query("object") postBbJSON: String?,
                              @Part("upload") firstBody: RequestBody?): Call<String>


    /** 发表视带有缩略图  */
    @Multipart
    @POST("/bbs/insertBbsPost.do")
    fun sendBbsPostuVideolListThumbnai(@Query("object") postBbJSON: String?,
                                       @Part("bbsVideo") firstBody: RequestBody?,
                                       @Part("bbsVideoThumbnail") bbsVideoThumbnailBody: RequestBody?,
                                       @Part bbsVideoThumbnailfile: MultipartBody.Part?): Call<String>


    /** 发表视缩略图集合  */
    @Multipart
    @POST("/bbs/insertBbsPost.do")
    fun sendBbsPostVideoThumbnailList(@Query("object") postBbJSON: String?,
                                      @Part("bbsVideo") firstBody: RequestBody?,
                                      @Part file: MultipartBody.Part?,
                                      @Part("bbsVideoThumbnail") bbsVideoThumbnailBody: RequestBody?): Call<String>


    /** 发表视Video,VideoThumbnail都按照集合  */
    @Multipart
    @POST("/bbs/insertBbsPost.do")
    fun sendBbsPostuVideoListThumbnailList(@Query("object") postBbJSON: String?,
                                           @Part("bbsVideo") firstBody: RequestBody?,
                                           @Part("bbsVideoThumbnail") bbsVideoThumbnailBody: RequestBody?): Call<String>


    /** 发表video缩略图集合 video为单个  */
    @Multipart
    @POST("/bbs/insertBbsPost.do")
    fun sendBbsPostVideoThumbnail(@Query("object") postBbJSON: String?,
                                  @Part("bbsVideo") firstBody: RequestBody?,
                                  @Part file: MultipartBody.Part?,
                                  @Part("bbsVideoThumbnail") bbsVideoThumbnailBody: RequestBody?,
                                  @Part bbsVideoThumbnailfile: MultipartBody.Part?): Call<String>


    /**
     * 举报评论
     */
    @POST("/bbs/postCommentTipOff.do")
    fun toReportComment(@Query("bbsPostCommentTipOff") json: String?): Call<String>

}
