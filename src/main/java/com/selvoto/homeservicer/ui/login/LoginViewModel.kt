/*
 * Runs the login screen's network work. Each of the three login methods (account and password, SMS
 * code, one-click token) sends a Retrofit request and copies every Set-Cookie pair onto the base
 * URL in the WebView CookieManager. On success each one saves the user JSON, a "servtoken=…"
 * string and session flags through SPUtils and publishes the user to loginUser. Helper methods
 * request an SMS code, look up a name for an invite code and check for a client update. Every
 * method runs its request inside BaseViewModel's launch with a suspending await, so results reach
 * the UI only through the MutableLiveData fields, preferences and toasts, never as return values.
 */
package com.selvoto.homeservicer.ui.login

import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.login.bean.QuilckLoginBean
import com.selvoto.homeservicer.sqlite.version.VersionInfoSql
import com.selvoto.homeservicer.sqlite.version.VersionInfoUtil
import com.selvoto.homeservicer.ui.login.bean.LoginUser
import com.selvoto.homeservicer.ui.me.setting.SettingHttpService
import com.selvoto.homeservicer.ui.me.setting.bean.VersionInfo
import com.selvoto.homeservicer.ui.register.NCodeResult
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.HomeServicerUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.webview.WebViewHttpService
import com.selvoto.homeservicer.webview.WebviewActivity
import org.json.JSONObject
import retrofit2.await
import retrofit2.awaitResponse
import java.io.IOException
import javax.inject.Inject

/**
 * View model created by injection. Each public method starts one launch block and returns before
 * its request completes.
 */
class LoginViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : BaseViewModel(application, model) {

    /**
     * Posted only after the server reports success: from the parsed user JSON in login and
     * smsLogin, and from the bean's user in the one-click path.
     */
    val loginUser: MutableLiveData<LoginUser> by lazy { MutableLiveData() }
    val ncodeResult: MutableLiveData<NCodeResult> by lazy { MutableLiveData() }
    /**
     * Only oneClickLoginTokenValidateD reads this, and it sends the current value, or null if
     * nothing was posted. The other login methods take the invite code as a parameter.
     */
    val inviteCode: MutableLiveData<String> by lazy { MutableLiveData() }
    val webview = WebviewActivity()
    /**
     * Holds the parsed bizdata of a successful one-click login. Its user is also copied into
     * loginUser.
     */
    val quilckLoginBean: MutableLiveData<QuilckLoginBean> by lazy { MutableLiveData() }
    /**
     * Set to true whenever the SMS-code request returns a non-zero rtncode. Nothing here resets it
     * to false.
     */
    val validGraphShow: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Latest update info from checkVersion, set only when the server's wrapper reports isSuccess.
     */
    val versionInfo: MutableLiveData<VersionInfo> by lazy { MutableLiveData() }
    /**
     * Name returned for an invite code by getMdInfo. It is cleared to an empty string at the start
     * of every lookup.
     */
    val mdInfo: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * 用户登陆
     */
    fun login(account: String, password: String, inviteCode: String) {
        // The string goes to BaseViewModel.launch. LiveData.value may only be set on the main
        // thread, so this block must run there while it suspends on awaitResponse.
        launch("正在登录") {

            val deviceInfo = HomeServicerUtil.getMobileDeviceInfo()
            // Device info is serialised to JSON and sent as a single string field alongside the
            // credentials.
            val deviceInfoStr: String = GsonUtil.toJson(deviceInfo)
            val cookieManager = CookieManager.getInstance()

            val loginHttpService = RetrofitHelper.create(LoginHttpService::class.java)
            val login = loginHttpService.login(account, password, deviceInfoStr, inviteCode)


            val response = login.awaitResponse()
            if (response.isSuccessful) {

                //获得cookie
                if (response.headers().values("Set-Cookie").isNotEmpty()) {
                    // Each header keeps only the name=value pair before the first ';'. For
                    // example, "SID=ab12; Path=/; HttpOnly" becomes "SID=ab12", and a header with
                    // no ';' is kept whole. The pair is set on the base URL, so WebView requests
                    // to that host send it.
                    for (cookie in response.headers().values("Set-Cookie")) {
                        val cookieSTr = cookie.substringBefore(";")
                        cookieManager.setAcceptCookie(true)
                        cookieManager.setCookie(Constants.getBaseURL(), cookieSTr)
                    }
                }

                // The body arrives as a raw string and is parsed by hand. A null body skips all
                // handling and shows no toast.
                val responseBodyStr = response.body()
                if (responseBodyStr != null) {
                    try {
                        val jsonObject = JSONObject(responseBodyStr)
                        // This endpoint signals success with a boolean isSuccess, unlike the
                        // rtncode envelope used by smsLogin and the SMS-code request.
                        val isSuccess = jsonObject.getBoolean("isSuccess")
                        if (isSuccess) {
                            // 登录成功
                            val servtoken = jsonObject.getString("servtoken")
                            // getString returns the nested user object as JSON text. The same text
                            // is saved under "user" and parsed into LoginUser, so the stored copy
                            // and loginUser agree.
                            val userStr = jsonObject.getString("user")
                            SPUtils.put(MyApplication.mInstance, "user", userStr)
                            // setValue notifies active observers at once, before servtoken and
                            // islogin are saved below. An observer reading those preferences
                            // during this change would still see their previous values.
                            loginUser.value = GsonUtil.fromJson(userStr, LoginUser::class.java)
                            // The token is kept as a ready cookie pair. For example, token "t9" is
                            // saved and set as "servtoken=t9", so one string serves as both the
                            // preference value and the cookie.
                            val servtokenStr = "servtoken=$servtoken"
                            SPUtils.putString(MyApplication.mInstance, "servtoken", servtokenStr)
                            SPUtils.put(MyApplication.mInstance, "islogin", true)

                            // addTag takes a non-null String, so the city is passed only when the
                            // user has one.
                            if (loginUser.value?.city != null) {
                                addTag(loginUser.value?.city!!)
                            }


                            //将cookie存入本地

                            val cookieManager1 = CookieManager.getInstance()
                            cookieManager1.setAcceptCookie(true)
                            cookieManager1.setCookie(Constants.getBaseURL(), servtokenStr)
                            // These values are read back from loginUser, so any field missing from
                            // the user JSON is handed to SPUtils.put as null.
                            SPUtils.put(MyApplication.mInstance, "CS", loginUser.value?.cs)
                            SPUtils.put(MyApplication.mInstance, "activated", loginUser.value?.activated)
                            SPUtils.put(MyApplication.mInstance, "user_name", loginUser.value?.cellphone)
                            SPUtils.put(MyApplication.mInstance, "user_id", loginUser.value?.id.toString())
                            SPUtils.put(MyApplication.mInstance, "USER_CITY", loginUser.value?.city ?: null)

                            loginUser.value?.apply {
                                registerPush(id)
                            }



                        } else {
                            // 登录失败
                            val errorMsg = jsonObject.getString("errorMsg")
                            // Server-side failure shows the server's errorMsg as a toast and
                            // leaves loginUser and all preferences unchanged.
                            ToastUtils.showToast(MyApplication.mInstance, errorMsg)
                        }
                    } catch (e: IOException) {
                        DebugUtil.printException(e)
                    }

                }
            } else {
                // A non-2xx response is only logged. No LiveData changes, so observers get no
                // failure signal from this method.
                DebugUtil.printErr(response.toString())
            }
        }
    }


    /**
     * 用短信验证码登陆
     *
     * @param mobile   手机号
     * @param smscode  短信验证码
     */
    fun smsLogin(mobile: String, smscode: String, inviteCode: String) {
        launch("正在登录") {
            val deviceInfo = HomeServicerUtil.getMobileDeviceInfo()
            val deviceInfoStr: String = GsonUtil.toJson(deviceInfo)
            val cookieManager = CookieManager.getInstance()

            Log.d("TT", "login $mobile, $deviceInfoStr")
            val loginHttpService = RetrofitHelper.create(LoginHttpService::class.java)
            val login = loginHttpService.smsLogin(mobile, smscode, deviceInfoStr, inviteCode)

            val response = login.awaitResponse()
            if (response.isSuccessful) {
                //获得cookie
                if (response.headers().values("Set-Cookie").isNotEmpty()) {
                    for (cookie in response.headers().values("Set-Cookie")) {
                        val cookieSTr = cookie.substringBefore(";")
                        cookieManager.setAcceptCookie(true)
                        cookieManager.setCookie(Constants.getBaseURL(), cookieSTr)
                    }
                }
                val responseBodyStr = response.body()

                if (responseBodyStr != null) {
                    try {
                        val jsonObject = JSONObject(responseBodyStr)
                        // Success here means rtncode == 0. Any other code reads errorMsg from the
                        // outer object and shows it as a toast.
                        val rtncode = jsonObject.getInt("rtncode")
                        if (rtncode == 0) {
                            // 登录成功
                            val bizdata = jsonObject.getString("bizdata")
                            // bizdata is a second JSON layer. getString yields its text, which is
                            // parsed again to reach servtoken and user.
                            val jsonObject1 = JSONObject(bizdata)

                            val servtoken = jsonObject1.getString("servtoken")

                            val userStr = jsonObject1.getString("user")
                            // From here on the steps and their order match login, including
                            // loginUser being posted before the token and islogin are saved.
                            SPUtils.put(MyApplication.mInstance, "user", userStr)
                            loginUser.value = GsonUtil.fromJson(userStr, LoginUser::class.java)
                            val servtokenStr = "servtoken=$servtoken"
                            SPUtils.putString(MyApplication.mInstance, "servtoken", servtokenStr)
                            SPUtils.put(MyApplication.mInstance, "islogin", true)

                            if (loginUser.value?.city != null) {
                                addTag(loginUser.value?.city!!)
                            }


                            //将cookie存入本地

                            val cookieManager1 = CookieManager.getInstance()
                            cookieManager1.setAcceptCookie(true)
                            cookieManager1.setCookie(Constants.getBaseURL(), servtokenStr)
                            SPUtils.put(MyApplication.mInstance, "CS", loginUser.value?.cs)
                            SPUtils.put(MyApplication.mInstance, "activated", loginUser.value?.activated)
                            SPUtils.put(MyApplication.mInstance, "user_name", loginUser.value?.cellphone)
                            SPUtils.put(MyApplication.mInstance, "user_id", loginUser.value?.id.toString())
                            SPUtils.put(MyApplication.mInstance, "USER_CITY", loginUser.value?.city ?: null)

                            loginUser.value?.apply {
                                registerPush(id)
                            }

                        } else {
                            // 登录失败
                            val errorMsg = jsonObject.getString("errorMsg")
                            ToastUtils.showToast(MyApplication.mInstance, errorMsg)
                        }
                    } catch (e: IOException) {
                        DebugUtil.printException(e)
                    }

                }
            } else {
                DebugUtil.printErr(response.toString())
            }
        }
    }

    /**
     * Exchanges a one-click token pair for a session. It closes the quick-login screen through
     * MyApplication.mInstance.quickLogin both on success and on a non-zero rtncode. It does not
     * close it when the HTTP call fails or when parsing throws.
     */
    fun oneClickLoginTokenValidateD(
        token: String,
        accessToken: String,
        tabType: Int,
        defaultLogin: Boolean
    ) {
        launch("正在登录") {
            val deviceInfo = HomeServicerUtil.getMobileDeviceInfo()
            val deviceInfoStr: String = GsonUtil.toJson(deviceInfo)
            val cookieManager = CookieManager.getInstance()

            val webViewHttpService = RetrofitHelper.create(WebViewHttpService::class.java)

            // The invite code comes from the inviteCode LiveData, not from a parameter. It must be
            // posted before this call for a code to be sent.
            val login = webViewHttpService.oneClickLoginTokenValidateD(
                token,
                accessToken,
                deviceInfoStr,
                inviteCode.value
            )


            val response = login.awaitResponse()
            if (response.isSuccessful) {

                //获得cookie
                if (response.headers().values("Set-Cookie").isNotEmpty()) {
                    for (cookie in response.headers().values("Set-Cookie")) {
                        val cookieSTr = cookie.substringBefore(";")
                        cookieManager.setAcceptCookie(true)
                        cookieManager.setCookie(Constants.getBaseURL(), cookieSTr)
                    }
                }

                val responseBodyStr = response.body()
                if (responseBodyStr != null) {
                    try {
                        val jsonObject = JSONObject(responseBodyStr)
                        val rtncode = jsonObject.getInt("rtncode")
                        if (rtncode == 0) {

                            // 登录成功
                            val bizdata = jsonObject.getString("bizdata")
                            // bizdata is parsed into QuilckLoginBean with Gson. The !! uses below
                            // rely on this producing a non-null bean that has a user.
                            quilckLoginBean.value = GsonUtil.fromJson(
                                bizdata,
                                QuilckLoginBean::class.java
                            )
                            // Same "servtoken=<token>" form as the other login paths, saved first
                            // and then set as a cookie on the base URL.
                            val servtokenStr =
                                "servtoken=" + quilckLoginBean.value!!.servtoken
                            SPUtils.putString(
                                MyApplication.mInstance,
                                "servtoken",
                                servtokenStr
                            )
                            SPUtils.put(MyApplication.mInstance, "islogin", true)
                            val cookieManager1 = CookieManager.getInstance()
                            cookieManager1.setAcceptCookie(true)
                            cookieManager1.setCookie(
                                Constants.getBaseURL(),
                                servtokenStr
                            )
                            // The quick-login screen closes after the token cookie is set but
                            // before the user fields are saved and loginUser is posted.
                            MyApplication.mInstance.quickLogin.quitActivity()

                            registerPush(quilckLoginBean.value!!.user.id)
                            SPUtils.put(
                                MyApplication.mInstance,
                                "user_name",
                                quilckLoginBean.value!!.user.cellphone
                            )
                            SPUtils.put(
                                MyApplication.mInstance,
                                "user_id",
                                quilckLoginBean.value!!.user.id.toString()
                            )
                            // loginUser is posted here: after servtoken, islogin, user_name and
                            // user_id are saved, but before CS, USER_CITY, activated and the raw
                            // user JSON.
                            loginUser.value =
                                quilckLoginBean.value!!.user

                            SPUtils.put(
                                MyApplication.mInstance,
                                "CS",
                                loginUser.value?.cs
                            )

                            // Unlike the other login paths, USER_CITY is written only when a city
                            // is present. Otherwise the stored entry is left untouched.
                            if (loginUser.value?.city != null) {
                                SPUtils.put(
                                    MyApplication.mInstance,
                                    "USER_CITY",
                                    loginUser.value?.city
                                )
                            }

                            SPUtils.put(
                                MyApplication.mInstance,
                                "activated",
                                loginUser.value?.activated
                            )
                            if (loginUser.value?.city != null) {
                                addTag(loginUser.value?.city!!)
                            }

                            // The user JSON is taken from bizdata's own text rather than
                            // re-serialised from the bean. The saved "user" therefore keeps the
                            // server's form, as in the other login paths.
                            val bizdataJsonObject = JSONObject(bizdata)
                            val userStr = bizdataJsonObject.getString("user")
                            SPUtils.put(
                                MyApplication.mInstance,
                                "user",
                                userStr.toString()
                            )
                        } else {
                            MyApplication.mInstance.quickLogin.quitActivity()
                        }


                    } catch (e: Exception) {
                        // This path catches every Exception. Malformed JSON or a null bean ends in
                        // a log line, and the quick-login screen stays open.
                        DebugUtil.printException(e)
                    }
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sMS_GRAPHVC(mobile: String, vcode: String? = null) {
        launch("发送中") {
            //cookie
            val cookieManager1 = CookieManager.getInstance()
            //获取SMS短信验证码
            val loginHttpService = RetrofitHelper.create(LoginHttpService::class.java)

            // vcode defaults to null and is forwarded unchanged with the mobile number.
            var getCodeObserver = loginHttpService.getSmsCode(mobile, vcode)


            val response = getCodeObserver.awaitResponse()
            if (response.isSuccessful) {
                //获得cookie
                if (response.headers().values("Set-Cookie").isNotEmpty()) {
                    // Cookies from this response are stored on the base URL the same way as in the
                    // login calls.
                    for (cookie in response.headers().values("Set-Cookie")) {
                        val cookieSTr = cookie.substringBefore(";")
                        cookieManager1.setAcceptCookie(true)
                        cookieManager1.setCookie(Constants.getBaseURL(), cookieSTr)
                    }
                }


                val responseBodyStr = response.body()
                if (responseBodyStr != null) {
                    try {
                        val jsonObject = JSONObject(responseBodyStr)
                        val rtncode = jsonObject.getInt("rtncode")
                        if (rtncode == 0) {
                            val bizdata = jsonObject.getString("bizdata")
                            // rtncode sits in the outer envelope, not in bizdata, so it is copied
                            // onto the parsed NCodeResult before posting. On this branch its value
                            // is always 0.
                            val result = GsonUtil.fromJson(bizdata, NCodeResult::class.java)
                            result.rtncode = rtncode
                            ncodeResult.value = result
                        } else {
                            // validGraphShow is posted before the toast, for every non-zero
                            // rtncode.
                            validGraphShow.value = true
                            val errorMsg = jsonObject.getString("errorMsg")
                            ToastUtils.showToast(MyApplication.mInstance, errorMsg)
                        }
                    } catch (e: Exception) {
                        DebugUtil.printException(e)
                    }

                }
            }
        }
    }


    fun checkVersion(context: Context, deviceInfo: String? = null, clientName: String, clientVersionName: String) {
        // Unlike the other methods, this passes launch an empty message and false. It also uses
        // await(), which throws for a non-2xx response instead of returning it, so any failure is
        // left to launch's handling.
        launch("", false, {
            val settingHttpService = RetrofitHelper.create(SettingHttpService::class.java)
            val versionInfoBeanCall = settingHttpService.checkVersion(deviceInfo, clientName, clientVersionName)
            val wrapperData = versionInfoBeanCall.await()

            if (wrapperData.isSuccess) {
                versionInfo.value = wrapperData.versionInfo

                val versionInfoSql = VersionInfoSql()
                versionInfoSql.changelog = versionInfo.value!!.changelog
                versionInfoSql.version = versionInfo.value!!.version
                versionInfoSql.updateTime = versionInfo.value!!.updateTime
                versionInfoSql.force = versionInfo.value!!.force

                // The third argument is true only when force equals 1. For example, force 0 or 2
                // gives false.
                VersionInfoUtil.tipUser2Update(context, versionInfo.value!!, versionInfo.value!!.force == 1)
            }
        })
    }


    fun getMdInfo(inviteCode: String) {
        // Cleared synchronously before the request starts. Observers see "" while the lookup runs,
        // and it stays "" if the response is non-2xx or has isSuccess false.
        mdInfo.value = ""
        launch("正在查询") {
            val loginHttpService = RetrofitHelper.create(LoginHttpService::class.java)
            val getMdInfo = loginHttpService.getMdInfo(inviteCode)
            val response = getMdInfo.awaitResponse()
            if (response.isSuccessful) {
                val responseBodyStr = response.body()
                println("getMdInfo $inviteCode $responseBodyStr")

                if (responseBodyStr != null) {
                    try {
                        val jsonObject = JSONObject(responseBodyStr)
                        val isSuccess = jsonObject.getBoolean("isSuccess")
                        if (isSuccess) {
                            // Only the name field of the response is kept. The rest of the object
                            // is discarded.
                            mdInfo.value = jsonObject.getString("name")
                        } else {
                            val errorMsg = jsonObject.getString("errorMsg")
                            // When the lookup is refused, the server's errorMsg is shown as a
                            // toast and mdInfo stays empty.
                            ToastUtils.showToast(MyApplication.mInstance, errorMsg)
                        }
                    } catch (e: IOException) {
                        DebugUtil.printException(e)
                    }
                }


            } else {
                DebugUtil.printErr(response.toString())
            }
        }
    }


    /**
     * Called with the user's city after each successful login, and only when that city is
     * non-null.
     */
    fun addTag(city: String) {
    }

    /**
     * Called with the user id after each successful login. login and smsLogin call it last, while
     * the one-click path calls it before most user fields are saved.
     */
    fun registerPush(serverId: Int) {
    }
}
