/*
 * Contract for handlers that act on custom-scheme URLs from web pages.
 */
package com.selvoto.homeservicer.webview;

import android.webkit.WebView;

public interface JsInterface {

    public static final String PROTOCOL = "euajsapi://";

    public void invokeNativeApi(WebView webView, String url);

}
