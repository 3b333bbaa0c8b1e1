/*
 * Runs DynamicConfigMgr against a local backend. The config starts absent, the test waits for a
 * pull from the server, checks its values, and then checks what saves of dynamicPublic leave in
 * SPUtils.
 */
package com.selvoto.homeservicer.dynamic

import android.os.Looper
import backend.BackendServer
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.entity.ClientConfig
import com.selvoto.homeservicer.util.SPUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DynamicConfigMgrTest {
    @Test
    fun theConfigIsPulledFromTheServerSavedAndTheLastPublicPictureKept() {
        val server = BackendServer.start(0)
        val baseUrl = Constants.baseURL
        // Points Constants.baseURL at the backend for this test; the finally block restores it.
        Constants.baseURL = server.baseUrl()
        try {
            assertNull(DynamicConfigMgr.loadDynamicConfig())
            DynamicConfigMgr.maybePullSycConfig(MyApplication.mInstance)
            // Polls up to 300 times, 20 ms apart (about 6 s), idling the main looper each time so
            // the pull's main-thread work can finish.
            repeat(300) { if (DynamicConfigMgr.loadDynamicConfig() == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            val c = DynamicConfigMgr.loadDynamicConfig()!!
            assertEquals("020-55500000", c.servicerPhone)
            assertEquals(3, c.deleteCount)
            assertEquals(2, c.bidConflictIntervalHours)
            assertTrue(c.updateDynamicConfigTime > 0)
            // After the first save the loaded config shows the new value while the stored one
            // stays empty. After a second, different value, the stored one is the previous value.
            DynamicConfigMgr.saveDynamicConfig(mapOf("dynamicPublic" to ClientConfig("dynamicPublic", "1,2,/a.png")))
            assertEquals("", SPUtils.get(MyApplication.mInstance, "dynamicPublic", ""))
            assertEquals("1,2,/a.png", DynamicConfigMgr.loadDynamicConfig()!!.dynamicPublic)
            DynamicConfigMgr.saveDynamicConfig(mapOf("dynamicPublic" to ClientConfig("dynamicPublic", "3,4,/a.png")))
            assertEquals("1,2,/a.png", SPUtils.get(MyApplication.mInstance, "dynamicPublic", ""))
        } finally {
            server.stop()
            Constants.baseURL = baseUrl
        }
    }
}
