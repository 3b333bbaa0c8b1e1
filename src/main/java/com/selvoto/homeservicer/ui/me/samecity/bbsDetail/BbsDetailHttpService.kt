/*
 * Declares Retrofit requests for one bulletin-board post: loading it, paging its comments,
 * praising, collecting, updating, commenting and reporting. Each method issues a POST whose
 * arguments all travel as query-string parameters, and it returns an unexecuted Call that the
 * caller must execute or enqueue. Only the post load is typed to a bean; the rest return the raw
 * response body as a String for the caller to parse. Comment loading and praising share one path,
 * as do updating and commenting, so the server tells them apart by the parameters sent.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail

import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean.BbsDetailBean
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface BbsDetailHttpService {


    /** 加载Bbs  */
    @POST("/bbs/loadOnePost.do")
    fun toLoadBbsDetailInfo(@Query("userid") userid: String?, @Query("postid") postid: String?): Call<BbsDetailBean>


    /** 加载评论  */
    @POST("/bbs/queryConditionPostOp.do")
    fun toLoadComment(@Query("userid") userid: String?,
                      @Query("postid") postid: String?,
                      @Query("pageIndex") pageIndex: String?,
                      @Query("cond") cond: String?): Call<String>


    /** 赞  */
    @POST("/bbs/queryConditionPostOp.do")
    fun toLoadPaise(@Query("userid") userid: String?,
                    @Query("cond") cond: String?,
                    @Query("postid") postid: String?): Call<String>


    /** 收藏  */
    @POST("/bbs/bbsCollect.do")
    fun toCollect(@Query("userid") userid: String?, @Query("postid") postid: String?): Call<String>


    /** 更新说说Bbs  */
    @POST("/bbs/updateBbsPost.do")
    fun updateBbsPost(@Query("userid") userid: String?,
                      @Query("param") param: String?,
                      @Query("postid") postid: String?): Call<String>

    /**
     * 发送评论
     */
    @POST("/bbs/updateBbsPost.do")
    fun sendComment(@Query("userid") userid: String?,
                    @Query("postid") postid: String?,
                    @Query("param") param: String?,
                    @Query("phoneModel") phoneModel: String? = null,
                    @Query("replyUserId") replyUserId: String? = null,
                    @Query("replyUserName") replyUserName: String? = null,
                    @Query("postComment") postComment: String? = null
    ): Call<String>


    /**
     * 举报评论
     */
    @POST("/bbs/postCommentTipOff.do")
    fun toReportComment(@Query("bbsPostCommentTipOff") json: String?): Call<String>


    /**
     * 举报说说
     */
    @POST("/bbs/postTipOff.do")
    fun toReportSpeak(@Query("bbsPostTipOff") json: String?): Call<String>
}
