package com.selvoto.homeservicer.ui.me

import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.bindRoomInvalidationService
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.ui.login.TestBackend
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.webview.WebviewActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    private val backend = TestBackend(init = false)
    private val app = MyApplication.mInstance
    private lateinit var main: MainActivity

    @Before
    fun signInAndOpenTheMeTab() {
        bindRoomInvalidationService(app)
        SPUtils.put(app, "islogin", true)
        SPUtils.put(app, "user_id", "1001")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_me
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = backend.stop()

    private fun me() = main.supportFragmentManager.findFragmentByTag("tab3")!!.requireView()

    @Test
    fun theResumeOpensItsWebPageAndTheApplyCounterSwitchesToTheOrderHall() {
        me().findViewById<View>(R.id.ll_name_avatar).performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("webview_url")!!.endsWith("/bjwx/u/resume/tomyresume.do"))
        me().findViewById<View>(R.id.int_apply_order).findViewById<View>(R.id.ll_function).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_order_hall, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun loggingOutAsksFirstThenClearsTheAccountAndCookiesAndOpensLogin() {
        CookieManager.getInstance().setCookie(backend.server.baseUrl(), "servtoken=t1")
        val logout = me().findViewById<View>(R.id.ll_logout)
        assertEquals(View.VISIBLE, logout.visibility)
        logout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, SPUtils.get(app, "islogin", false))
        val ask = main.supportFragmentManager.findFragmentByTag("CommoneDialog") as DialogFragment
        assertEquals("是否退出当前账号?", ask.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        ask.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyMap<String, Any>(), app.getSharedPreferences(SPUtils.FILE_NAME, 0).all)
        assertNull(CookieManager.getInstance().getCookie(backend.server.baseUrl()))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }
}
