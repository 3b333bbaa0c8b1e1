/*
 * Calls to show or hide a loading indicator, plain or with text.
 */
package com.selvoto.homeservicer.baselib.base;

public interface ILoading {

    void showLoading();

    void showLoadingContent(String msg);

    void hideLoading();

    void hideLoadingContent();
}
