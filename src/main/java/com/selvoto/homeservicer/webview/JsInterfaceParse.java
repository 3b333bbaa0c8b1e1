/*
 * Routes custom-scheme URLs raised by web pages to native actions: starting quick login, opening
 * the app's market page, storing a web login result, or closing the activity. The checks run in
 * order and more than one may act on a URL, except that a market URL returns at once. parseUrlV
 * differs only in handing the view model to QuilckLogin before login starts. parseUrlParam turns a
 * query string into a key-value map for the login callback and payment handling.
 */
package com.selvoto.homeservicer.webview;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.login.QuilckLogin;
import com.selvoto.homeservicer.util.MarketUtils;
import com.selvoto.homeservicer.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class JsInterfaceParse {
    private static final String TAG = "JsInterfaceParse";

    public static void parseUrl(WebView webView, String url, Activity mActivity) {
        // query parameters may carry the login token, so only the path is logged
        Log.e(TAG, "parseUrl: _____" + url.split("[?]")[0]);
        if (url.startsWith("euajsapi://webview/login")) {
            new QuilckLogin().prefetchNumber(mActivity, -1);
        }
        if (url.startsWith("euajsapi://appMarket")) {
           MarketUtils.launchAppDetail(SystemUtil.getPackageName(MyApplication.mInstance),"");
            return;
        }
        if (url.startsWith(WebViewLoginCallBack.URL)) {
            new WebViewLoginCallBack().invokeNativeApi(webView, url);
        }
        if(url.startsWith("euajsapi://webview/close")){
            mActivity.finish();
        }
    }

    public static void parseUrlV(WebView webView, String url, Activity mActivity, WebViewViewModel mViewModel) {
        if (url.startsWith("euajsapi://webview/login")) {
            QuilckLogin login = new QuilckLogin();
            // The view model is set through the companion before prefetchNumber is called on the
            // new instance.
            QuilckLogin.Companion.setMWebViewViewModel(mViewModel);
            login.prefetchNumber(mActivity, -1);
        }
        if (url.startsWith("euajsapi://appMarket")) {
            MarketUtils.launchAppDetail(SystemUtil.getPackageName(MyApplication.mInstance),"");
            return;
        }
        if (url.startsWith(WebViewLoginCallBack.URL)) {
            new WebViewLoginCallBack().invokeNativeApi(webView, url);
        }
        if(url.startsWith("euajsapi://webview/close")){
            mActivity.finish();
        }
    }

    /**
     * Pairs without '=' are dropped, and splitting at most once keeps any later '=' in the value,
     * so "a=1&b&c=x=y" gives {a=1, c=x=y}. A repeated key keeps its last value, and values are not
     * URL-decoded.
     */
    public static Map<String, String> parseUrlParam(String subUrl) {
        Map<String, String> parameters = new HashMap<>();
        String[] parameterStrings = subUrl.split("[&]");
        for (String parameterString : parameterStrings) {
            String[] keyAndValue = parameterString.split("[=]", 2);
            if (keyAndValue.length > 1) {
                parameters.put(keyAndValue[0], keyAndValue[1]);
            }
        }
        return parameters;
    }
}
