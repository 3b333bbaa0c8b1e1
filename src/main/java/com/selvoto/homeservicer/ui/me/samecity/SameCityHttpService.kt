/*
 * Retrofit endpoints for the paged post list and the praise update; each argument is sent as a
 * query parameter of a POST, and each response arrives as a plain String for the caller to parse.
 */
package com.selvoto.homeservicer.ui.me.samecity

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface SameCityHttpService {

    /** 同城吧帖子列表，cond 为 city 或 hot  */
    @POST("/bbs/queryConditionPosts.do")
    fun getInfo(@Query("userid") userid: String,
                @Query("pageIndex") pageIndex: String,
                @Query("cond") cond: String): Call<String>

    /** 赞或取消赞  */
    @POST("/bbs/updateBbsPost.do")
    fun updateBbsPost(@Query("userid") userid: String,
                      @Query("param") param: String,
                      @Query("postid") postid: String): Call<String>
}
