/*
 * Checks ToastUtils under Robolectric through ShadowToast. Later calls reuse the Toast made by the
 * first call and set the new text and duration on it. A first call from a thread other than the
 * main one shows its text without throwing.
 */
package com.selvoto.homeservicer.util

import android.app.Application
import android.os.Looper
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastUtilsTest {

    @Test
    fun laterToastsReuseTheFirstAndShowTheNewText() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        ToastUtils.showToast(context, "竞单成功")
        val first = ShadowToast.getLatestToast()
        ToastUtils.showToast(context, "已投简历", Toast.LENGTH_LONG)

        assertEquals(first, ShadowToast.getLatestToast())
        assertEquals("已投简历", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, first.duration)
    }

    @Test
    fun aFirstToastFromAnotherThreadShows() {
        // Clearing the static toast field makes this call create the Toast itself off the main
        // thread, rather than reuse one left by the other test.
        ToastUtils::class.java.getDeclaredField("toast").apply { isAccessible = true }.set(null, null)
        var failure: Throwable? = null
        Thread { ToastUtils.showToast(ApplicationProvider.getApplicationContext(), "上传成功") }
            .apply { setUncaughtExceptionHandler { _, e -> failure = e }; start(); join() }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(failure)
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast())
    }
}
