package com.selvoto.homeservicer.ui.me.samecity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import backend.BackendServer
import backend.Json
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.bindRoomInvalidationService
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.util.SPUtils
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in with the worker of data.json signed in, as login and the Me tab leave it, and
 * Room's invalidation service bound as on a device.
 */
class Forum : AutoCloseable {
    val server: BackendServer = BackendServer.start(0)
    private val baseUrl = Constants.baseURL

    init {
        Constants.baseURL = server.baseUrl()
        val worker = Json.write(list("workers")[0])
        val app = MyApplication.mInstance
        SPUtils.put(app, "islogin", true)
        SPUtils.put(app, "user_id", "1001")
        SPUtils.put(app, "user", worker)
        SPUtils.put(app, "USER_DETAIL_INFO", "{\"isSuccess\":true,\"servicer\":$worker}")
        // Robolectric gives each test its own storage folders; FileProvider keeps the first test's in a static cache.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        bindRoomInvalidationService(app)
    }

    @Suppress("UNCHECKED_CAST")
    fun list(key: String) = server.state()[key] as List<Map<String, Any?>>

    fun post(id: Long) = list("bbsPosts").first { it["postid"] == id }

    override fun close() {
        server.stop()
        Constants.baseURL = baseUrl
    }
}

/** Lets the app's threads and the main looper run until the condition holds (at most 6 s). */
fun await(condition: () -> Boolean) {
    repeat(300) { if (!condition()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } }
}

/** The text the user sees in a view and its children. */
fun shown(view: View): String = when {
    view.visibility != View.VISIBLE -> ""
    view is TextView -> view.text.toString() + "\n"
    view is ViewGroup -> (0 until view.childCount).joinToString("") { shown(view.getChildAt(it)) }
    else -> ""
}
