/*
 * Declares the single Retrofit call that fetches supported cities, wrapped as
 * NewResult<CityResult>.
 */
package com.selvoto.homeservicer.ui.orderHall.citySelect

import com.selvoto.homeservicer.base.NewResult
import com.selvoto.homeservicer.ui.orderHall.citySelect.bean.CityResult
import retrofit2.Call
import retrofit2.http.GET

interface CitySelectHttpService {
    // 获取城市列表
    @GET("/bjapp/supportCities.do")
    fun getCityList(): Call<NewResult<CityResult>>

}
