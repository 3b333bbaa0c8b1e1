package com.selvoto.homeservicer.webview

/**
 * An empty singleton object that declares no members or state.
 */
object MainJsUtis
