/*
 * Drives the registration screen through three network calls. sMS_GRAPHVC asks for a verification
 * code through the Retrofit service, saves the session from the first Set-Cookie header into the
 * WebView CookieManager under the base URL, and posts the parsed reply to ncodeResult. getSms
 * sends the same endpoint a form POST through a plain OkHttpClient, attaching the cookie saved
 * there, and refreshes it from the response. resgister sends the user as JSON and posts the reply
 * to registerResult.
 */
package com.selvoto.homeservicer.ui.register

import android.app.Application
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.constant.UserAgent
import com.selvoto.homeservicer.ui.register.bean.RegisterResult
import com.selvoto.homeservicer.ui.register.bean.User
import com.selvoto.homeservicer.util.GsonUtil
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.await
import retrofit2.awaitResponse
import java.io.IOException

class RegisterViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model) {
    /**
     * Set only after a successful code request; failed responses leave its value unchanged.
     */
    val ncodeResult by lazy { MutableLiveData<NCodeResult>() }
    val registerResult by lazy { MutableLiveData<RegisterResult>() }
    fun sMS_GRAPHVC(mobile: String, vcode: String? = null) {
        launch("发送中") {
            var cookieAndToken = CookieManager.getInstance()
//发送请求获取验证码

            RetrofitHelper.create(RegisterHttpService::class.java)
                .sMS_GRAPHVC(mobile, vcode)
                .awaitResponse().apply {

                    // Unsuccessful responses neither save a cookie nor publish a result.
                    if (isSuccessful) {
                        //保存cookie
                        headers().let {
                            it.values("Set-Cookie").let { cookies ->
                                if (cookies.isNotEmpty()) {
                                    val cookie = cookies?.get(0)
                                    // Keeps only name=value and drops the attributes, e.g.
                                    // "SID=abc; Path=/; HttpOnly" becomes "SID=abc".
                                    val session = cookie?.substringBefore(";")
                                    cookieAndToken.setAcceptCookie(true)
                                    // Stored under the same base URL that getSms reads from, which
                                    // links the two calls' sessions.
                                    cookieAndToken.setCookie(Constants.getBaseURL(), session)
                                }
                            }
                        }
                        ncodeResult.value = GsonUtil.fromJson(body(), NCodeResult::class.java)

                    }

            }

        }
    }

    fun getSms(mobile: String, vcode: String? = null) {
        var cookieAndToken = CookieManager.getInstance()
        // Reads whatever session either method saved last; if nothing is stored, a fixed literal
        // is sent instead.
        val cookie = cookieAndToken.getCookie(Constants.getBaseURL()) ?: "1111111"
        val client = OkHttpClient()
        // A null vcode is sent as an empty form field rather than left out.
        val formBody: RequestBody = FormBody.Builder()
            .add("mobile", mobile)
            .add("vcode", vcode ?: "")
            .build()
        val request: Request = Request.Builder()
            .url(Constants.getBaseURL() + "/smsGraphVC")
            .addHeader("User-Agent", UserAgent.WEBVIEW)
            .addHeader("Cookie", cookie)
            .post(formBody)
            .build()
        // enqueue returns at once, and the callbacks run later on an OkHttp thread, not the
        // caller's.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                var headers = response.headers
                // string() reads the whole body, and it can only be read once per response.
                var data = response.body!!.string()
                //保存cookie
                headers.values("Set-Cookie").let { cookies ->
                    if (cookies.isNotEmpty()) {
                        val cookie = cookies?.get(0)
                        val session = cookie?.substringBefore(";")
                        cookieAndToken.setAcceptCookie(true)
                        cookieAndToken.setCookie(Constants.getBaseURL(), session)
                    }
                }
                var thread = object : Thread() {
                    override fun run() {
                        super.run()

                    }
                }
                thread.start()

            }
        })
    }

    fun resgister(user: User) {
        launch("正在注册") {
            // The whole User is serialized into one JSON string and passed as a single argument.
            val userJson = Gson().toJson(user)
            val register = RetrofitHelper.create(RegisterHttpService::class.java)
                .register(userJson)
                .await()
            registerResult.value = register
        }

    }


}
