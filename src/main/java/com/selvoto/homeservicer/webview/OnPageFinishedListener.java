/*
 * Callback run by MyWebViewClient after a page finishes loading.
 */
package com.selvoto.homeservicer.webview;

import android.webkit.WebView;

public interface OnPageFinishedListener {
    void onFinished(WebView view, String url);
}
