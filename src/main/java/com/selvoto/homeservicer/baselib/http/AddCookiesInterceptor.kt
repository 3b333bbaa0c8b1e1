/*
 * Adds a WebView User-Agent and the WebView cookies stored for the base URL to every outgoing
 * request, then passes the rebuilt request down the OkHttp chain.
 */
package com.selvoto.homeservicer.baselib.http

import android.text.TextUtils
import android.webkit.CookieManager
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.constant.UserAgent
import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor : Interceptor {

    companion object {
        private const val TAG = "AddCookiesInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var builder = chain.request().newBuilder()
        //根据url获取cookie
        val cookieStr = CookieManager.getInstance().getCookie(Constants.baseURL)
        builder.addHeader("User-Agent", UserAgent.WEBVIEW)
        if (!TextUtils.isEmpty(cookieStr)) {
            //封装header
            for (cookie in cookieStr!!.split(";".toRegex()).toTypedArray()) {
                // The trim drops spaces and control characters, so "a=1; b=2" becomes two Cookie
                // headers, "a=1" and "b=2". A null or empty cookie string adds none.
                builder.addHeader("Cookie", cookie.trim { it <= ' ' })
            }
        }
        //将携带cookie的builder去build为request
        val request = builder.build()
        //重新请求
        return chain.proceed(request)
    }
}
