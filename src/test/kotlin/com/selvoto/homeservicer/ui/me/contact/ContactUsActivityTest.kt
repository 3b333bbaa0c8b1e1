/*
 * Tests the about screen: the version, fixed hotline and environment labels, the long press that
 * switches on debug mode, and account cancellation against a local backend. The first test saves
 * Constants.debugModel and puts it back in a finally block. The second test sets the signed-in
 * account straight into SPUtils and does not run the application set-up.
 */
package com.selvoto.homeservicer.ui.me.contact

import android.widget.TextView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.ui.login.TestBackend
import com.selvoto.homeservicer.ui.login.waitUntil
import com.selvoto.homeservicer.util.SPUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {

    @Test
    fun aboutShowsVersionHotlineAndEnvironmentAndALongPressTurnsOnDebug() {
        // This test runs without a backend, so the labels come from the app's own fixed values.
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        assertEquals("我是帮姐V7.3.4", screen.findViewById<TextView>(R.id.tv_version).text.toString())
        // No dynamic config pulled yet: the fixed hotline.
        assertEquals("020-55500000", screen.findViewById<TextView>(R.id.tv_phone).text.toString())
        assertEquals("www.homeservicer.example", screen.findViewById<TextView>(R.id.tv_environment).text.toString())
        // debugModel is a static shared by every test in the JVM, so the old value is saved and
        // put back in the finally block.
        val debug = Constants.debugModel
        try {
            // performLongClick returns true only when a long-click listener handled the press.
            assertTrue(screen.findViewById<TextView>(R.id.tv_enter_dev).performLongClick())
            assertTrue(Constants.debugModel)
            assertEquals("进入调式模式", ShadowToast.getTextOfLatestToast())
        } finally {
            Constants.debugModel = debug
        }
    }

    @Test
    fun cancellingTheAccountLogsItOffOnTheServerThenSignsOut() {
        // init = false skips MyApplication.init(); the account is written straight into SPUtils
        // below instead.
        val backend = TestBackend(init = false)
        try {
            val app = MyApplication.mInstance
            SPUtils.put(app, "islogin", true)
            SPUtils.put(app, "user_id", "1001")
            SPUtils.putString(app, "servtoken", "t-1001")
            val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
            screen.findViewById<TextView>(R.id.cancellation_of_account).performClick()
            // The screen finishes once cancellation is done; waitUntil also lets the main looper
            // run between polls.
            waitUntil { screen.isFinishing }
            // The server stores the state as a Long, so the enum code is converted with toLong()
            // before comparing.
            assertEquals(Constants.UserServicerActivated.LOGOFF.toLong(), backend.worker("13800000001")!!["activated"])
            assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            // Signed out: the stored account is gone.
            assertEquals(false, SPUtils.get(app, "islogin", true))
            assertEquals("", SPUtils.get(app, "user_id", "1001"))
        } finally {
            backend.stop()
        }
    }
}
