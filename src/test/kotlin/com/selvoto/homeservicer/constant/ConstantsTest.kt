/*
 * Checks which base URL Constants picks when the class is loaded. By default it is the build's
 * BASE_URL1. It is the app.baseUrl property's value while that property is set and a backend is
 * running.
 */
package com.selvoto.homeservicer.constant

import backend.BackendServer
import com.selvoto.homeservicer.BuildConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.URLClassLoader

class ConstantsTest {

    @After
    fun clearProperty() {
        System.clearProperty("app.baseUrl")
    }

    /** The base URL a freshly loaded Constants holds. */
    private fun baseUrlOnLoad(): String {
        // A new loader with no parent loads Constants again from the same location, so its static
        // setup reads the property afresh instead of reusing the class already loaded.
        val loader = URLClassLoader(arrayOf(Constants::class.java.protectionDomain.codeSource.location), null)
        return loader.loadClass(Constants::class.java.name).getMethod("getBaseURL").invoke(null) as String
    }

    @Test
    fun theBaseUrlIsTheBuildsUnlessAppBaseUrlPointsAtTheBackend() {
        assertEquals(BuildConfig.BASE_URL1, baseUrlOnLoad())

        val server = BackendServer.start(0)
        try {
            System.setProperty("app.baseUrl", server.baseUrl())
            assertEquals(server.baseUrl(), baseUrlOnLoad())
        } finally {
            server.stop()
        }
    }
}
