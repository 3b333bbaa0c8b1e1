package com.selvoto.homeservicer.ui.orderHall

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.webkit.CookieManager
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.util.LocationUtil
import com.selvoto.homeservicer.util.SPUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Worker 1001 signed in as the login leaves it (prefs, servtoken cookie), standing at lat/lng, against the backend stand-in. */
class SignedInWorker(lat: Double = 23.1352, lng: Double = 113.3270) {
    val app: MyApplication = ApplicationProvider.getApplicationContext()
    val server: BackendServer = BackendServer.start(0)
    private val baseUrl = Constants.baseURL

    init {
        Constants.baseURL = server.baseUrl()
        worker()["servtoken"] = "tok1001"
        CookieManager.getInstance().setCookie(Constants.baseURL, "servtoken=tok1001")
        SPUtils.put(app, "islogin", true)
        SPUtils.put(app, "user_id", "1001")
        SPUtils.put(app, "CS", 1)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        lm.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        // A new process starts the location client afresh; tests share one JVM.
        LocationUtil::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(null, null)
    }

    @Suppress("UNCHECKED_CAST")
    fun worker() = (server.state()["workers"] as List<MutableMap<String, Any?>>)[0]

    @Suppress("UNCHECKED_CAST")
    fun order(id: Long) = (server.state()["orders"] as List<MutableMap<String, Any?>>).first { it["id"] == id }

    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun openMain(): MainActivity {
        val invalidation = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun until(done: () -> Boolean): Boolean {
        repeat(300) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } }
        return done()
    }

    fun close() {
        server.stop()
        Constants.baseURL = baseUrl
    }
}
