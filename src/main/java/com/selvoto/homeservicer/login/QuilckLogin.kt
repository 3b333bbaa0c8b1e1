/*
 * Drives one-click login through the quick-login SDK held by MyApplication. prefetchNumber and
 * prefetchNumbers set the SDK dialog UI and prefetch the mobile number; on success they call
 * doOnePass, which requests the operator token and forwards it to a view model. Every failure path
 * shows ll_login_view, quits the SDK activity and clears isShowOneKeyLogin. The companion fields
 * are shared static state, so ll_login_view and a view model must be set before the flow starts,
 * or the callbacks change nothing.
 */
package com.selvoto.homeservicer.login

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.constant.QuickLoginUiConfig
import com.selvoto.homeservicer.login.bean.TokenAndAccessToken
import com.selvoto.homeservicer.ui.login.LoginViewModel
import com.selvoto.homeservicer.ui.main.MainViewModel
import com.selvoto.homeservicer.ui.orderHall.OrderHallViewModel
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.view.CommonDialogLoading
import com.selvoto.homeservicer.webview.WebViewViewModel
import com.selvoto.homeservicer.webview.WebviewActivity

class QuilckLogin {

    /**
     * JvmOverloads generates Java overloads for the two trailing defaults. context must be
     * non-null despite its type, because the UI config step applies !! to it. The loading dialog
     * is always created but is shown and dismissed only when isShowCommonDialogLoading is true.
     */
    @JvmOverloads
    fun prefetchNumber(
        context: Activity?,
        tabType: Int,
        defaultLogin: Boolean = false,
        isShowCommonDialogLoading: Boolean = true,
    ) {
        val commonDialogLoading = CommonDialogLoading(context)
        if (isShowCommonDialogLoading) {
            commonDialogLoading.show()
        }
        val mQuickLoginUiConfig = QuickLoginUiConfig()
        val quickLogin = MyApplication.mInstance.quickLogin
        quickLogin.setUnifyUiConfig(
            mQuickLoginUiConfig.getDialogUiConfig(
                context!!,
                ll_login_view
            )
        )

        // Shared between the SDK callbacks and the watchdog thread. It stays true unless the
        // prefetch succeeds, and the watchdog reads it after three seconds.
        var isError = true

        //启动一个子线程，如果3秒内，一键登录没有返回回调，就直接弹出登录框
        val time: Thread = object : Thread() {
            // After sleeping 3000 ms, the check moves to the UI thread. If success never cleared
            // isError, the fallback runs: dismiss the dialog, show ll_login_view and quit the SDK
            // activity. After an error callback, this repeats the fallback that callback already
            // ran.
            override fun run() {
                super.run()
                sleep(3000)
                context?.runOnUiThread {
                    if (isError) {
                        if (isShowCommonDialogLoading) {
                            commonDialogLoading.dismiss()
                        }
                        ll_login_view?.visibility = View.VISIBLE
                        MyApplication.mInstance.quickLogin.quitActivity()
                        isShowOneKeyLogin = false
                    }
                }
            }
        }
        // Any throwable from the prefetch call is handled the same way as an error callback.
        try {


            MyApplication.mInstance.quickLogin
                .prefetchMobileNumber(object : QuickLoginPreMobileListener() {
                    override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String?) {
                        // Clearing isError is what stops the pending watchdog from reopening the
                        // login view.
                        isError = false
                        ll_login_view?.visibility = View.GONE
                        if (isShowCommonDialogLoading) {
                            commonDialogLoading.dismiss()
                        }
                        Log.d(
                            TAG,
                            "yd token is :&s accessCode is :%s,$YDToken$mobileNumber"
                        )
                        isShowOneKeyLogin = true
                        doOnePass(context, tabType, defaultLogin)
                    }


                    override fun onGetMobileNumberError(YDToken: String?, msg: String) {
                        isError = true
                        if (isShowCommonDialogLoading) {
                            commonDialogLoading.dismiss()
                        }
                        Log.d(
                            TAG,
                            "[onGetMobileNumberSuccess] 预取号成功 token:$YDToken msg is:$msg"
                        )
                        ll_login_view?.visibility = View.VISIBLE
                        MyApplication.mInstance.quickLogin.quitActivity()
                        isShowOneKeyLogin = false
                    }
                })
        } catch (e: Throwable) {
            isError = true
            if (isShowCommonDialogLoading) {
                commonDialogLoading.dismiss()
            }
            ll_login_view?.visibility = View.VISIBLE
            MyApplication.mInstance.quickLogin.quitActivity()
            isShowOneKeyLogin = false
            DebugUtil.printException(e)
        }finally {
            // Started in finally, so the watchdog runs whether or not prefetching threw. It starts
            // once the call returns, not when its callback arrives.
            time.start()
        }

    }


    /**
     * Same prefetch flow but with no loading dialog and no three-second watchdog, so the UI does
     * not change until a callback arrives.
     */
    fun prefetchNumbers(
        context: Activity,
        tabType: Int,
        defaultLogin: Boolean,
        view: WebView,
        url: String,
    ) {
        val mQuickLoginUiConfig = QuickLoginUiConfig()
        MyApplication.mInstance.quickLogin
            .setUnifyUiConfig(mQuickLoginUiConfig.getDialogUiConfig(context, ll_login_view))
        MyApplication.mInstance.quickLogin

        MyApplication.mInstance.quickLogin
            .prefetchMobileNumber(object : QuickLoginPreMobileListener() {
                override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String?) {
                    Log.d(
                        TAG, "[onGetMobileNumberSuccess] 预取号成功 token:$YDToken" +
                                " callback mobileNumber is:$mobileNumber"
                    )
                    isShowOneKeyLogin = true
                    doOnePass(context, tabType, defaultLogin)
                }

                override fun onGetMobileNumberError(YDToken: String, msg: String?) {
                    Log.e(TAG, "[onGetMobileNumberError]   prefetchNumbers   callback error msg is:$msg")
                    ll_login_view?.visibility = View.VISIBLE
                    MyApplication.mInstance.quickLogin.quitActivity()
                    isShowOneKeyLogin = false
                }
            })
    }

    /**
     * Asks the SDK for the operator token. Token errors and user cancellation both restore the
     * manual login view and clear isShowOneKeyLogin.
     */
    fun doOnePass(context: Context?, tabType: Int, defaultLogin: Boolean) {
        var mTokenAndAccessToken: TokenAndAccessToken? = null
        MyApplication.mInstance.quickLogin
            .onePass(
                object : QuickLoginTokenListener() {
                    override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                        val format = String.format("yd token is:%s accessCode is:%s", YDToken, accessCode)
                        Log.d(TAG, format)
                        mTokenAndAccessToken = TokenAndAccessToken(YDToken, accessCode, tabType, defaultLogin)
                        mTokenAndAccessToken!!.YDToken = YDToken
                        mTokenAndAccessToken!!.accessCode = accessCode
                        mTokenAndAccessToken!!.tabType = tabType
                        mTokenAndAccessToken!!.defaultLogin = defaultLogin
                        // loginViewModel takes priority. mWebViewViewModel is used only when
                        // loginViewModel is null, and with both null the token is dropped.
                        if (null != loginViewModel) {
                            loginViewModel?.oneClickLoginTokenValidateD(YDToken, accessCode, tabType, defaultLogin)
                        }else if(null != mWebViewViewModel){
                            mWebViewViewModel?.oneClickLoginTokenValidateD(YDToken, accessCode, tabType, defaultLogin)
                        }
                    }

                    override fun onGetTokenError(YDToken: String, msg: String) {
                        Log.d(TAG, "获取运营商token失败:$msg")
                        ll_login_view?.visibility = View.VISIBLE
                        MyApplication.mInstance.quickLogin.quitActivity()
                        isShowOneKeyLogin = false
                    }

                    override fun onCancelGetToken() {
                        Log.d(TAG, "用户取消登录")
                        ll_login_view?.visibility = View.VISIBLE
                        MyApplication.mInstance.quickLogin.quitActivity()
                        isShowOneKeyLogin = false
                    }
                }
            )
    }

    /**
     * Static state shared by all instances and the SDK callbacks. ll_login_view is the manual
     * login layout, switched between VISIBLE and GONE.
     */
    companion object {
        const val TAG = "QuilckLogin"
        var ll_login_view: LinearLayout? = null
        val webview = WebviewActivity()
        var viewModel: MainViewModel? = null
        var loginViewModel: LoginViewModel? = null
        var mWebViewViewModel: WebViewViewModel? = null
        var orderHallViewModel: OrderHallViewModel? = null
        /**
         * Set true when a number is prefetched, and false on every error, cancel, exception or
         * timeout path.
         */
        var isShowOneKeyLogin = false
    }
}
