package com.selvoto.homeservicer.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selvoto.homeservicer.R

object WebviewUtil {
    /**
     * Both navigation methods share this flag, and each navigation resets it before use.
     */
    private var hasOpenAnim = false//跳转时候要不要有左右切换动画

    fun navToWebView(context: Context, url: String, type: Int= -1, isLogin:Boolean=false) {
        try {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("webview_url",url)
            // A negative type, the default -1, leaves out the tabType extra.
            if(type>=0){
                intent.putExtra("tabType",type)
            }
            // Only the login page, not its register variant, gets the open animation. Here the
            // context must be an Activity; otherwise the cast throws once the page is opened,
            // and the catch below swallows it.
            hasOpenAnim = false
            if (url.contains("/platform/loginRegister.jsp") && !url.contains("/platform/loginRegister.jsp?loginOrReg=reg")) {
                hasOpenAnim = true
            }
            intent.putExtra("hasOpenAnim", hasOpenAnim)
            if(isLogin){//登录后需要的url
                // After login, the page is sent back to this same url.
                intent.putExtra("targetUrl",url)
            }

            context.startActivity(intent)
            if (hasOpenAnim) (context as Activity).overridePendingTransition(R.anim.activity_open, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun navToWebViewTest(context: Context, url: String, option_success_tmpname:String, option_error_tmpname:String) {
        try {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("webview_url",url)
            hasOpenAnim = false
            if (url.contains("/platform/loginRegister.jsp") && !url.contains("/platform/loginRegister.jsp?loginOrReg=reg")) {
                hasOpenAnim = true
            }
            intent.putExtra("hasOpenAnim", hasOpenAnim)
            context.startActivity(intent)
            if (hasOpenAnim) (context as Activity).overridePendingTransition(R.anim.activity_open, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
