/*
 * Declares one parameterless Retrofit POST whose response body arrives as a String.
 */
package com.selvoto.homeservicer.ui.main

import retrofit2.Call
import retrofit2.http.POST

interface MainHttpService{

    @POST("/config/loadWorkerClientCfgs.do")
    fun getSycConfig():Call<String>
}
