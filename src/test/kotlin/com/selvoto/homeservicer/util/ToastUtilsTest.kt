package com.selvoto.homeservicer.util

import android.app.Application
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
