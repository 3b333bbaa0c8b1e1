/*
 * Prepares a WebView for the app's pages and passes the stored login token to them as a cookie.
 * addWebViewSetting turns on JavaScript, file access and DOM and database storage, sets the app's
 * user agent, and disables caching. setCookie writes the saved servtoken for a URL only when that
 * URL has no servtoken= cookie yet. It returns the URL unchanged, so it can be passed straight to
 * loading.
 */
package com.selvoto.homeservicer.webview

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.selvoto.homeservicer.constant.UserAgent
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.SPUtils

object WebVeiwSetting {
    fun addWebViewSetting(webView: WebView) {
        val webSetting = webView.settings
        webSetting.allowFileAccess = true
        webSetting.javaScriptEnabled = true
        // User settings
        webSetting.userAgentString = UserAgent.WEBVIEW
        webSetting.domStorageEnabled = true
        // 是否阻塞加载网络图片  协议http or https
        webSetting.blockNetworkImage = false
        // 不使用缓存
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        // Compatibility mode lets an https page load some http content, such as images.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    fun setCookie(mUrl: String, context: Context?): String {
        try {
            val cookieManager = CookieManager.getInstance()
            val oldCookieUrl = cookieManager.getCookie(mUrl)
            // The cookie is written when the cookie string is missing or lacks servtoken=; an
            // existing token is left alone.
            if (oldCookieUrl == null || !oldCookieUrl.contains("servtoken=")) {
                val servtoken = SPUtils.get(
                    context,
                    "servtoken",
                    ""
                ) as String
                // An empty stored value means no token is saved, so no cookie is set. Otherwise
                // the value is passed as the whole cookie string, so it must already be in
                // name=value form.
                if (servtoken != "")
                    cookieManager.setCookie(mUrl, servtoken)
            }
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
        return mUrl
    }
}
