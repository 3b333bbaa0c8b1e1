/*
 * Adds nothing to ILoading, so navigators carry only its four loading calls.
 */
package com.selvoto.homeservicer.baselib.base;

public interface BaseNavigator extends ILoading {

}
