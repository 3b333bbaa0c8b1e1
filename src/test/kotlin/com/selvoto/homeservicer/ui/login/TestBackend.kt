package com.selvoto.homeservicer.ui.login

import android.os.Looper
import backend.BackendServer
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.constant.Constants
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in on 127.0.0.1 with the app pointed at it; stop() restores the base URL.
 * [init]: run the application set-up that the splash runs before any other screen opens.
 */
class TestBackend(init: Boolean = true) {
    val server: BackendServer = BackendServer.start(0)
    private val baseUrl = Constants.baseURL

    init {
        Constants.baseURL = server.baseUrl()
        if (init) MyApplication.mInstance.init()
    }

    @Suppress("UNCHECKED_CAST")
    fun map(key: String) = server.state()[key] as MutableMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    fun worker(cellphone: String) = (server.state()["workers"] as List<MutableMap<String, Any?>>).find { it["cellphone"] == cellphone }

    fun stop() {
        server.stop()
        Constants.baseURL = baseUrl
    }
}

fun waitUntil(done: () -> Boolean) {
    repeat(300) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
}
