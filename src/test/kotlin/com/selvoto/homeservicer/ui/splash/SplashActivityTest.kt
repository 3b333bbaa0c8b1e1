/*
 * Covers SplashActivity in four cases. The first is the consent dialog's links and its decline.
 * The second is the start-up of an agreed, signed-in worker that ends in MainActivity. The last
 * two cover the dynamic splash picture configured on TestBackend: it is downloaded once the config
 * is loaded and then shown as the window background, or downloaded again when its file has been
 * deleted. Each test starts the activity through launch(), and every backend is built with init =
 * false and stopped in finally.
 */
package com.selvoto.homeservicer.ui.splash

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.config.BaseCacheConfig
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.ui.login.TestBackend
import com.selvoto.homeservicer.ui.login.waitUntil
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.util.SPUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * The running application instance, used for reading and writing prefs.
     */
    private val app = MyApplication.mInstance

    /**
     * setup() takes the activity through create, start and resume, so the dialog and window exist
     * on return.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun theConsentLinksOpenTheirPagesAndDecliningFinishes() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        // Clicks every clickable span in the consent text; each click starts one activity, read
        // back below.
        for (link in (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)) link.onClick(content)
        // Two started intents are taken in order; comparing them as a set accepts either order of
        // the links.
        val pages = List(2) { shadowOf(splash).nextStartedActivity.getStringExtra("webview_url") }
        assertEquals(setOf("/bangjie/agreement.html", "/bangjie/policy_app.html"), pages.toSet())
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(splash.isFinishing)
        // Declining leaves userAgree unset, so it reads as its default false.
        assertEquals(false, SPUtils.get(app, "userAgree", false))
    }

    @Test
    fun aSignedInWorkerGetsTheBaseInitAndThenMain() {
        val backend = TestBackend(init = false)
        try {
            // Both flags are set before launch, so the consent dialog is skipped and the signed-in
            // path runs.
            SPUtils.put(app, "userAgree", true)
            SPUtils.put(app, "islogin", true)
            val splash = launch()
            // Launching stores the default image path.
            assertEquals(BaseCacheConfig.DEFAULT_SAVE_IMAGE_PATH, SPUtils.get(app, "save_image_path", ""))
            assertTrue(app.quickLogin != null && app.getCommonDialogLoading(splash) != null)
            // The 2.5 s real sleep followed by a looper idle lets the splash's pending start of
            // MainActivity run.
            Thread.sleep(2500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theDynamicPictureIsDownloadedOnceThenShownInTheSplashWindow() {
        val backend = TestBackend(init = false)
        try {
            // The value has three comma-separated parts; the last is the picture's path on the
            // backend.
            backend.map("config")["dynamicPublic"] = mapOf("name" to "dynamicPublic", "value" to "0,4102444800000,/bangjie/start.png")
            SPUtils.put(app, "userAgree", true)
            // The first launch fetches the config; the second, once the config is loaded,
            // downloads the picture.
            launch()
            waitUntil { DynamicConfigMgr.loadDynamicConfig() != null }
            launch()
            waitUntil { SPUtils.get(app, "publicPicPath", "") != "" }
            val picture = File(SPUtils.get(app, "publicPicPath", "") as String)
            // The saved file must equal the backend's page file byte for byte.
            assertArrayEquals(File("stubs/backend/pages/bangjie/start.png").readBytes(), picture.readBytes())
            // A third launch shows the stored picture as the background of the content view's
            // first child.
            val window = launch().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            assertTrue(window.background is BitmapDrawable)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aPictureClearedFromTheCacheIsDownloadedAgainAndKept() {
        val backend = TestBackend(init = false)
        try {
            backend.map("config")["dynamicPublic"] = mapOf("name" to "dynamicPublic", "value" to "0,4102444800000,/bangjie/start.png")
            // The pref keeps this path while the file itself is deleted, so the stored path points
            // to nothing.
            val picture = File(BaseCacheConfig.IMAGECACHE_WEB, "start.png")
            picture.delete()
            SPUtils.put(app, "publicPicPath", picture.path)
            SPUtils.put(app, "userAgree", true)
            launch()
            waitUntil { DynamicConfigMgr.loadDynamicConfig() != null }
            launch()
            // Waiting for the file to exist is not enough on its own, hence the short sleep before
            // its bytes are read.
            waitUntil { picture.exists() }
            Thread.sleep(200)
            assertArrayEquals(File("stubs/backend/pages/bangjie/start.png").readBytes(), picture.readBytes())
            // The download is written to the same place, so the pref still holds the original
            // path.
            assertEquals(picture.path, SPUtils.get(app, "publicPicPath", ""))
        } finally {
            backend.stop()
        }
    }
}
