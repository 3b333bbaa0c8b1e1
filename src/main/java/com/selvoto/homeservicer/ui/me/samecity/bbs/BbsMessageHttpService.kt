package com.selvoto.homeservicer.ui.me.samecity.bbs

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface BbsMessageHttpService {

    /** 未读的帖子回复，body 的 notices 为 BbsNotice 列表 */
    @POST("/bbs/queryBbsNotice.do")
    fun getBbsNotice(@Query("userid") userid: String): Call<String>
}
