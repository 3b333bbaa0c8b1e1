/*
 * Captures the Set-Cookie headers from every response and persists them in the "config"
 * preferences under "cookie", where AddCookiesInterceptorC reads them for later requests. The
 * request is sent first. The new headers are then merged with the stored set, which is written
 * back with apply. The response itself is returned untouched.
 */
package com.selvoto.homeservicer.baselib.http

import android.content.Context
import com.selvoto.homeservicer.MyApplication
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ReceivedCookiesInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            val cookies = HashSet<String>()

            for (header in originalResponse.headers("Set-Cookie")) {
                cookies.add(header)
            }

            val config = MyApplication.mInstance.getSharedPreferences("config", Context.MODE_PRIVATE)
            val stored = config.getStringSet("cookie", null)
            if (stored != null) {
                for (old in stored) {
                    val name = old.substringBefore("=").trim()
                    // Names are matched on the text before the first "=": a stored "sid=1" is
                    // dropped when "sid=2; Path=/" arrives, while a stored "lang=en" is kept.
                    if (cookies.none { it.substringBefore("=").trim() == name }) {
                        cookies.add(old)
                    }
                }
            }
            val editor = config.edit()
            // Merges with the stored set, new values replacing stored ones of the same name. Raw
            // header values are kept, attributes included, and HashSet drops exact duplicates.
            editor.putStringSet("cookie", cookies)
            editor.apply()
        }

        return originalResponse
    }
}
