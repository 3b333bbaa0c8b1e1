/*
 * Empty class with no fields or methods.
 */
package com.selvoto.homeservicer.webview;

public class MainJs1 {
}
