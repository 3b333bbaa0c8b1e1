/*
 * Declares one method that receives a WebviewActivity instance for injection.
 */
package com.selvoto.homeservicer.webview;

public interface WebviewActivity_GeneratedInjector {
  void injectWebviewActivity(WebviewActivity webviewActivity);
}
