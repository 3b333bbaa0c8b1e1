/*
 * Callbacks passing a page title and loading progress to a listener.
 */
package com.selvoto.homeservicer.webview;

public interface WebChromeClientInterface {
    void setTitle(String title);

    void setProgressLoading(int newProgress);
}
