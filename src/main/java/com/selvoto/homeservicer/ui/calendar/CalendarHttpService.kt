/*
 * Declares Retrofit calls that fetch a servId's order calendar, either for one day or for a whole
 * month, and return the raw response body as a String for the caller to parse.
 */
package com.selvoto.homeservicer.ui.calendar

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface CalendarHttpService {

    /**
     * Arguments are sent as URL query parameters, and Retrofit leaves out any that are null.
     */
    @POST("/weixin/myOrderCalendarByDay.do")
    fun getOneDayOrder(
            @Query("servId") servId: String?,
            @Query("selYear") selYear: String?,
            @Query("selMonth") selMonth: String?,
            @Query("selDay") selDay: String?
    ): Call<String>

    @POST("/weixin/myOrderCalendarByMonth.do")
    fun getOneMonthOrder(
            @Query("servId") servId: String?,
            @Query("selYear") selYear: String?,
            @Query("selMonth") selMonth: String?
    ): Call<String>
}
