/*
 * Exposes methods to page JavaScript in a WebView through @JavascriptInterface, and each one
 * forwards to an activity. Most calls that take callback names (option_success_tmpname,
 * option_error_tmpname) store them in SPUtils under fixed keys before acting, so a later result
 * handler can read them. Most methods get the current activity from AppManager and cast it to
 * WebviewActivity, while toLogin uses the activity passed to the constructor. Every body except
 * previewImage sits in a catch of Throwable, so a failed cast or bad JSON is only logged and the
 * page gets no error back.
 */
package com.selvoto.homeservicer.webview

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.selvoto.homeservicer.login.QuilckLogin
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.util.AppManager
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.SPUtils
import java.lang.ref.WeakReference
import org.json.JSONObject

class MainJs(webView: WebView?, mActivity:Activity?) {
    private var mQuilckLogin: QuilckLogin? = null
    /**
     * Set from the constructor; used as the context for SPUtils and as the starter of
     * LoginActivity.
     */
    var mActivity : Activity? = null
    private val mWeakRef: WeakReference<Activity?>

    @JavascriptInterface
    fun toLogin(bizparams: String?, option_success_tmpname: String?, option_error_tmpname: String?) {
        try {
            // 跳转登录页
            val loginIntent = Intent(mActivity, LoginActivity::class.java)
            SPUtils.put(mActivity, "option_success_tmpname", option_success_tmpname)
            SPUtils.put(mActivity, "option_error_tmpname", option_error_tmpname)
            // Boolean extra read by key on the login side, so that key must match there.
            loginIntent.putExtra("isWebView", true)
            mActivity?.startActivity(loginIntent)
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    @JavascriptInterface
    fun chooseImage(bizparams: String?, option_success_tmpname: String?, option_error_tmpname: String?) {
        try {
            // The cast throws ClassCastException if another activity is on top; the catch below
            // logs it, and popuShow is not reached.
            val activity = AppManager.appManager.currentActivity() as WebviewActivity
            SPUtils.put(mActivity, "option_success_tmpname", option_success_tmpname)
            SPUtils.put(mActivity, "option_error_tmpname", option_error_tmpname)
            activity.popuShow()
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    @JavascriptInterface
    fun chooseImage() {
        try {
            val activity = AppManager.appManager.currentActivity() as WebviewActivity
            activity.popuShow()
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    @JavascriptInterface
    fun previewImage(bizparams: String) {
        val activity = AppManager.appManager.currentActivity() as WebviewActivity
    }

    @JavascriptInterface
    fun uploadImage(bizparams: String?, option_success_tmpname: String?, option_error_tmpname: String?) {
        try {
            val activity = AppManager.appManager.currentActivity() as WebviewActivity
            SPUtils.put(mActivity, "option_success_tmpname", option_success_tmpname)
            SPUtils.put(mActivity, "option_error_tmpname", option_error_tmpname)
            // A null bizparams still stores the callback names but starts no upload.
            if (bizparams != null) {
                activity.uploadImage(bizparams)
            }
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    @JavascriptInterface
    fun closeWindow() {
        try {
            val mActivity = AppManager.appManager.currentActivity() as WebviewActivity
            // JavaScript interface methods run on a WebView background thread, so back() is posted
            // to the main looper instead of being called here.
            val handler = Handler(Looper.getMainLooper())
            handler.post { mActivity.back() }
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    @JavascriptInterface
    fun speakText(bizparams: String, option_success_tmpname: String?, option_error_tmpname: String?) {
        try {
            val activity = AppManager.appManager.currentActivity() as WebviewActivity
            // Here the callback names go straight to the activity instead of through SPUtils.
            activity.speakText(bizparams, option_success_tmpname, option_error_tmpname)
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    @JavascriptInterface
    fun removeItemFromWv(orderno: String) {
        try {
            val activity = AppManager.appManager.currentActivity() as WebviewActivity
            activity.removeItemFromWv(orderno)
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    @JavascriptInterface
    fun shareWxxcxAppMsg(data: String, func1: String?, func2: String?) {
        try {
            // Parsing comes first, so malformed data throws JSONException before any activity
            // lookup.
            val object1 = JSONObject(data)
            val activity = AppManager.appManager.currentActivity() as WebviewActivity
            // Without func1, nothing is shared.
            if (func1 != null) {
                activity.shareWxxcxAppMsg(object1, func1)
            }

        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    init {
        // The constructor parameter shadows the property, so "this." is needed to assign it.
        this.mActivity = mActivity
        mWeakRef = WeakReference(this.mActivity)
    }
}
