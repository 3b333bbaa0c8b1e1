/*
 * Declares the Retrofit endpoints for the order hall: listing dispatched orders, listing nearby
 * orders as a raw string, bidding for an order, accepting or rejecting a dispatch, sending
 * feedback and starting service. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it.
 */
package com.selvoto.homeservicer.ui.orderHall

import com.selvoto.homeservicer.base.NewResult
import com.selvoto.homeservicer.ui.orderHall.enity.CDOrderResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths with a leading slash resolve from the host root, and the others resolve relative to the
 * base URL's path. Query values passed as null are left out of the request, and city falls back to
 * its default when the caller omits it.
 */
interface OrderHallHttpService {
    //获取工单列表
    @GET("/bjapp/cd/cdlist.do")
    fun getCDOrder(
        @Query("t") t: Int?,
        @Query("city") city:String = "广州"
    ): Call<NewResult<CDOrderResult>>

    //获取工单列表
    @POST("/mobile/scheduleFindMyNewOrders.do")
    fun getOrder(
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("servId") servId: String,
        @Query("city") city: String? = "",
    ): Call<String>

    //抢单
    @GET("bjwx/o/bidorder.do")
    fun sbidding(
        @Query("oid") oid: String,

        ): Call<NewResult<String>>

    //拒绝或者接收派单
    @POST("bjwx/cd/bidcdorder.do")
    fun bidcdorder(
        @Query("no") no: String,
        @Query("isreject") isreject: Int,
        @Query("fmt") fmt: String,
    ): Call<NewResult<String>>

    //订单反馈
    @GET("bjapp/o/orderfeeback.do")
    fun orderfeeback(
        @Query("oid") oid: String,
        @Query("note") note: String = "",
        @Query("type") typeId: String,
    ): Call<NewResult<String>>

    //开始服务
    @GET("bjwx/o/startsrv.do")
    fun startsrv(
        @Query("oid") oid: String,
    ): Call<NewResult<String>>
}
