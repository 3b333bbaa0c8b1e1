/*
 * Attaches each cookie string saved under the "cookie" key of the "config" preferences as its own
 * Cookie header, then proceeds with the request. This is the set that ReceivedCookiesInterceptor
 * writes.
 */
package com.selvoto.homeservicer.baselib.http

import android.content.Context
import android.util.Log
import com.selvoto.homeservicer.MyApplication
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AddCookiesInterceptorC : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val sharedPreferences = MyApplication.mInstance.getSharedPreferences("config", Context.MODE_PRIVATE)
        val cookies = sharedPreferences.getStringSet("cookie", null)
        // With no stored set, the request goes out unchanged.
        if (cookies != null) for (cookie in cookies) {
            builder.addHeader("Cookie", cookie)
            Log.d("OkHttp", "Adding Header: Cookie")
        }
        return chain.proceed(builder.build())
    }
}
