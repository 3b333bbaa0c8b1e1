/*
 * Builds Retrofit service proxies for the base URL. Each create call rebuilds the OkHttp client
 * and the Retrofit instance from scratch, so every service gets its own client with the timeouts,
 * the cookie interceptor and both converters. The lateinit fields hold a value only after the
 * first create.
 */
package com.selvoto.homeservicer.baselib.http

import android.util.Log
import com.selvoto.homeservicer.constant.Constants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitHelper {
    private lateinit var builder: OkHttpClient.Builder
    private const val DEFAULT_TIME_OUT = 5//超时时间 5秒
    private const val DEFAULT_READ_TIME_OUT = 10//超时时间 10秒
    private lateinit var mRetrofit: Retrofit

    //获取Retrofit
    private fun RetrofitServiceManager() {
        builder = OkHttpClient.Builder()
        builder.connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
        setCookies(builder)
        Log.e("BASE_URL", Constants.baseURL)
        // Scalars is registered before Gson, so String and primitive bodies are handled by scalars
        // and all other types fall through to Gson.
        mRetrofit = Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Constants.baseURL)
                .build()
    }

    /**
     * 创建服务
     */
    fun <T> create(service: Class<T>): T {
        RetrofitServiceManager()
        return mRetrofit.create(service)
    }

    /**
     * Must be called before builder.build(), because interceptors added later are not part of a
     * client that has already been built.
     */
    fun setCookies(builder: OkHttpClient.Builder) {
        //传递cookie
        builder.addInterceptor(AddCookiesInterceptor())
    }
}
