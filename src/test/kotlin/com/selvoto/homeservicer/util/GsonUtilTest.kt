/*
 * Checks GsonUtil's readers for two reply shapes. One carries rtncode, errorMsg and bizdata, and
 * the other carries isSuccess. It also checks that Dates both parse from and print to the
 * yyyy-MM-dd HH:mm:ss pattern.
 */
package com.selvoto.homeservicer.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GsonUtilTest {

    @Test
    fun rReplyGivesItsCodeBizdataAndError() {
        // bizdata is itself a JSON string; getJson returns its content without the escaping.
        val ok = """{"rtncode":0,"errorMsg":null,"bizdata":"{\"code\":\"123456\"}"}"""
        assertEquals(0, GsonUtil.responseRtncode(ok))
        assertEquals("""{"code":"123456"}""", GsonUtil.getJson(ok, "bizdata"))
        // A null errorMsg reads as an empty string.
        assertEquals("", GsonUtil.getErrorJson(ok))

        val failed = """{"rtncode":110,"errorMsg":"定位失败"}"""
        assertEquals(110, GsonUtil.responseRtncode(failed))
        assertEquals("定位失败", GsonUtil.getErrorJson(failed))
        // An absent bizdata reads as an empty string too.
        assertEquals("", GsonUtil.getJson(failed, "bizdata"))
    }

    @Test
    fun sReplyGivesItsSuccessFlag() {
        assertTrue(GsonUtil.responseSuccess("""{"isSuccess":true,"servtoken":"t"}"""))
        assertFalse(GsonUtil.responseSuccess("""{"isSuccess":false,"errorMsg":"密码错误"}"""))
        // Text that is not JSON reads as false.
        assertFalse(GsonUtil.responseSuccess("<html>"))
    }

    @Test
    fun datesTravelInTheServersPattern() {
        val date = GsonUtil.fromJson("\"2024-06-01 10:00:00\"", Date::class.java)
        assertEquals("2024-06-01 10:00:00", DateUtil.date2StringDefault(date))
        // toJson prints the Date as a quoted string in the same pattern.
        assertEquals("\"2024-06-01 10:00:00\"", GsonUtil.toJson(date))
    }
}
