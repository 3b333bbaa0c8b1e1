/*
 * Stores a web login result passed in a custom-scheme URL and then signals login. The query is
 * read by position, not by name: the first, third and fourth parameters become user id, user name
 * and token, and the second is skipped.
 */
package com.selvoto.homeservicer.webview;

import android.util.Log;
import android.webkit.WebView;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.login.LoginEvent;
import com.selvoto.homeservicer.util.SPUtils;

public class WebViewLoginCallBack implements JsInterface {
    private static final String TAG = "WebViewLoginCallBack";
    public static final String URL = "euajsapi://applogin/webLoginCallback";

    @Override
    public void invokeNativeApi(WebView webView, String url) {
        // the query carries the token, so only the path is logged
        Log.e(TAG, "invokeNativeApi: +++++" + url.split("[?]")[0]);
        // A URL with no '?', fewer than four parameters or a parameter without '=' throws before
        // anything is saved. E.g. "?id=7&x=1&name=a&tok=z" saves user_id 7, user_name a and
        // servtoken "servtoken=z".
        String[] params = url.split("[?]")[1].split("&");
        String[] result0 = params[0].split("=", 2);
        String[] result1 = params[2].split("=", 2);
        String[] result2 = params[3].split("=", 2);
        String result0val=result0[1];
        String result1val=result1[1];
        Log.e(TAG, result1val);
        String result2val=result2[1];
        SPUtils.putString(MyApplication.mInstance, "servtoken", "servtoken=" + result2val);
        SPUtils.putString(MyApplication.mInstance, "user_id", result0val);
        SPUtils.putString(MyApplication.mInstance, "user_name",result1val);
        SPUtils.put(MyApplication.mInstance, "islogin",true);
        JsInterfaceParse.parseUrlParam(url);
        //post一个login
        LoginEvent.getInstance().setLogin();

    }
}
