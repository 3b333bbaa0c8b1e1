/*
 * Checks SPUtils on a plain Application context. Unset keys return the given default with the
 * default's type. Stored Int, Boolean, Long and String values come back through both the indexing
 * operator and get(). Putting null leaves a key reading as its default.
 */
package com.selvoto.homeservicer.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SPUtilsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun unsetKeysReadAsTheirDefaultsWithTheDefaultsType() {
        // The default's type decides the returned type, so each cast matches the default passed.
        assertEquals(10, SPUtils[context, "CS", 10] as Int)
        assertEquals("广州市", SPUtils[context, "selectCity", "广州市"] as String)
        assertEquals(false, SPUtils.get(context, "islogin", false) as Boolean)
        assertEquals(0L, SPUtils.get(context, "updateTime", 0L) as Long)
        // A null default comes back as null.
        assertEquals(null, SPUtils.get(context, "publicPicPath", null))
        // A null context still returns the default.
        assertEquals(true, SPUtils.get(null, "OPEN_SPEAK", true))
    }

    @Test
    fun storedValuesReadBackInBothForms() {
        SPUtils.put(context, "CS", 1)
        SPUtils.put(context, "islogin", true)
        SPUtils.put(context, "updateTime", 1717200000000L)
        SPUtils.put(context, "user_id", "42")
        // putString stores a string that get reads back with a String default.
        SPUtils.putString(context, "servtoken", "servtoken=abc")

        assertEquals(1, SPUtils[context, "CS", 10] as Int)
        // The indexing form and get() read the same stored value.
        assertEquals(1, SPUtils.get(context, "CS", 10) as Int)
        assertEquals(true, SPUtils.get(context, "islogin", false) as Boolean)
        assertEquals(1717200000000L, SPUtils.get(context, "updateTime", 0L) as Long)
        assertEquals("42", SPUtils[context, "user_id", ""] as String)
        assertEquals("servtoken=abc", SPUtils.get(context, "servtoken", "") as String)
    }

    @Test
    fun aNullValueLeavesTheKeyUnsetSoItReadsAsTheDefault() {
        SPUtils.put(context, "USER_CITY", "广州市")
        // Putting null after a value leaves the key reading as the default, so the earlier city
        // does not survive.
        SPUtils.put(context, "USER_CITY", null)
        assertEquals("", SPUtils.get(context, "USER_CITY", "") as String)
    }
}
