/*
 * Forwards WebView chrome events to a WebChromeClientInterface. Page titles and loading progress
 * (0 to 100) go to the host, and the setter can replace the host or set it to null.
 */
package com.selvoto.homeservicer.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes the page title and loading progress to the hosting screen; the host is cleared on destroy.
 */
public class MyWebChromeClient extends WebChromeClient {

    private WebChromeClientInterface webChromeClientInterface;

    public MyWebChromeClient(WebChromeClientInterface webChromeClientInterface) {
        this.webChromeClientInterface = webChromeClientInterface;
    }

    public void setWebChromeClientInterface(WebChromeClientInterface webChromeClientInterface) {
        this.webChromeClientInterface = webChromeClientInterface;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null title is dropped. With no host set, both callbacks do only the default handling.
        if (webChromeClientInterface != null && title != null) {
            webChromeClientInterface.setTitle(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webChromeClientInterface != null) {
            webChromeClientInterface.setProgressLoading(newProgress);
        }
    }
}
