/*
 * A Robolectric start-up test. The class hooks start a local backend and put its address in the
 * app.baseUrl system property before the tests, then remove both afterwards. The test opens the
 * splash screen at its consent dialog, checks the dialog's text, agrees, and expects the login
 * screen to start next. show() draws the screen behind a dim layer with the dialog on top, saves
 * the image and returns the visible text.
 */
package com.selvoto.homeservicer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.ui.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The program's start, as Android runs it: the backend stand-in on 127.0.0.1, MyApplication from the
 * manifest, then the launcher. Prints what is on the screen and saves it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("app.baseUrl", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty("app.baseUrl")
        }
    }

    @Test
    fun firstRunShowsTheConsentDialogAndAgreeingLeadsToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Drains the tasks that setup posted to the main looper before the test looks up the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val screen = show(splash, dialog.window!!.decorView)
        assertTrue(screen.contains("温馨提示"))
        assertTrue(screen.contains("《用户协议》"))

        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // the splash waits 2 s on a thread of its own before it opens the next screen
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()

        // The intent the splash passed to startActivity, which Robolectric records instead of
        // launching the activity.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    private fun show(activity: Activity, top: View): String {
        val root = activity.window.decorView
        // coerceAtLeast(1) stops createBitmap from getting a zero size when the window has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        // Black at alpha 0x80 over the whole screen, like a dialog's dim, drawn before the dialog
        // itself.
        canvas.drawColor(0x80000000.toInt())
        canvas.save()
        // Centres the dialog's view. For example, a 1080-wide screen and a 900-wide dialog shift
        // it 90 pixels to the right.
        canvas.translate((root.width - top.width) / 2f, (root.height - top.height) / 2f)
        top.draw(canvas)
        canvas.restore()
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val text = StringBuilder()
        fun collect(v: View) {
            // Hidden views and everything under them add no text.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) text.append(v.text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        collect(top)
        println("---- screen ----\n$text---- saved target/start-screen.png ----")
        return text.toString()
    }
}
