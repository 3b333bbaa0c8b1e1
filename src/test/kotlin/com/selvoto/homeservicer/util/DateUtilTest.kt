/*
 * Checks DateUtil's post-time labels and its 48-hour window. Inputs are built from the current
 * time with DateUtil.getNowDate, so the expected values follow the clock.
 */
package com.selvoto.homeservicer.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateUtilTest {

    private val hour = 3600_000L

    @Test
    fun postTimesShowTodayOrMonthAndDay() {
        val now = Date()
        // A time from today reads as the fixed today label plus HH:mm.
        assertEquals("今天 " + SimpleDateFormat("HH:mm").format(now), DateUtil.getDateShowString(DateUtil.getNowDate(now)))
        val old = Date(now.time - 10 * 24 * hour)
        // Ten days back reads as MM-dd HH:mm.
        assertEquals(SimpleDateFormat("MM-dd HH:mm").format(old), DateUtil.getDateShowString(DateUtil.getNowDate(old)))
        // A date without a time part yields null.
        assertNull(DateUtil.getDateShowString("2024-06-01"))
    }

    @Test
    fun aStorageDenialHoldsFor48Hours() {
        val now = Date()
        val today = DateUtil.getNowDate(now)
        // 47 hours back is still inside the window and 49 is not, so the bound lies between them.
        assertTrue(DateUtil.judgmentDate(DateUtil.getNowDate(Date(now.time - 47 * hour)), today))
        assertFalse(DateUtil.judgmentDate(DateUtil.getNowDate(Date(now.time - 49 * hour)), today))
    }
}
