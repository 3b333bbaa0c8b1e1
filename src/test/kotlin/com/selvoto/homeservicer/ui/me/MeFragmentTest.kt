/*
 * Tests the Me tab of the main screen for a signed-in worker: the profile loaded from the server
 * and cached, the status labels of a frozen worker, binding a housekeeper by invite code, the
 * resume page and the shortcut to the order hall, and logout. openMe() rebuilds the main screen
 * and selects the tab. Tests change the server's worker record through w.worker() and check the
 * result on screen, in SPUtils or in w.server.state().
 */
package com.selvoto.homeservicer.ui.me

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.ui.orderHall.SignedInWorker
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.RegisterNetWorkBroadUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.webview.WebviewActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    /**
     * JUnit makes a new test-class instance per test, so each test gets its own SignedInWorker,
     * which is closed in stop().
     */
    private val w = SignedInWorker()
    private lateinit var main: MainActivity

    @After
    fun stop() = w.close()

    /**
     * Returns the root view of the fragment tagged tab3 once the Me tab is selected and the main
     * looper has run. It can be called twice in one test to open a second main screen.
     */
    private fun openMe(): View {
        // A new process registers the network receiver afresh; tests share one JVM.
        RegisterNetWorkBroadUtil.networkChang = null
        main = w.openMain()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_me
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag("tab3")!!.requireView()
    }

    /**
     * Reads a TextView inside the fragment's view by id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theProfileComesFromTheServerAndIsCached() {
        val me = openMe()
        // w.until returns whether the condition came true, so a timeout fails the assertTrue
        // rather than passing unnoticed.
        assertTrue(w.until { me.text(R.id.tv_user_name) == "李秀兰" })
        assertEquals("13800000001", me.text(R.id.tv_phone))
        assertEquals("96", me.text(R.id.tv_credit_score))
        assertEquals("1250.5元", me.text(R.id.tv_balance))
        assertEquals("已激活", me.text(R.id.tv_user_status))
        assertEquals("可竞单", me.text(R.id.tv_being_single_status))
        assertEquals("三星阿姨", me.text(R.id.tv_user_level))
        // The cached value is the server's JSON response; its servicer object must carry the same
        // name that is shown.
        val cached = SPUtils.get(w.app, "USER_DETAIL_INFO", "") as String
        assertTrue(GsonUtil.getJson(cached, "servicer").contains("李秀兰"))
        assertNotEquals("", SPUtils.get(w.app, "canbidOrdersNum", ""))
        // Opened again within the minute: the cached profile, no fetch; a network change refreshes it.
        w.worker()["realName"] = "李秀英"
        val again = openMe()
        assertEquals("李秀兰", again.text(R.id.tv_user_name))
        w.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(w.until { again.text(R.id.tv_user_name) == "李秀英" })
    }

    @Test
    fun aFrozenWorkerBarredFromBiddingIsShownSo() {
        // Server state holds numbers as Long, so the values are set as 2L and 1L.
        w.worker()["activated"] = 2L
        w.worker()["bid_forbidden"] = 1L
        val me = openMe()
        assertTrue(w.until { me.text(R.id.tv_user_status) == "已冻结" })
        assertEquals("不可竞单", me.text(R.id.tv_being_single_status))
    }

    /**
     * Waits until no housekeeper is shown before opening the dialog, then types the code without
     * submitting it.
     */
    private fun inviteDialog(me: View, code: String): AlertDialog {
        assertTrue(w.until { me.text(R.id.tv_jz_name) == "暂无信息" })
        me.findViewById<View>(R.id.ll_jz).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_invite_code)!!.setText(code)
        return dialog
    }

    @Test
    fun aHousekeeperIsBoundWithTheStoresInviteCode() {
        val me = openMe()
        // A three-character code leaves the shop name empty; once the full code TH01 is typed, the
        // name is looked up and filled in.
        val dialog = inviteDialog(me, "TH0")
        val shop = dialog.findViewById<TextView>(R.id.tv_name)!!
        assertEquals("", shop.text.toString())
        dialog.findViewById<EditText>(R.id.et_invite_code)!!.setText("TH01")
        assertTrue(w.until { shop.text.toString() == "帮姐天河店" })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(w.until { me.text(R.id.tv_jz_name) == "王管家" })
        assertEquals("绑定成功，您的管家是王管家", ShadowToast.getTextOfLatestToast())
        // Bindings are kept on the server under the worker's user_id, 1001, each with the invite
        // code used.
        assertEquals("TH01", (w.server.state()["jzBindings"] as Map<*, *>)["1001"].let { (it as Map<*, *>)["inviteCode"] })
        // Bound: the row no longer offers the dialog.
        me.findViewById<View>(R.id.ll_jz).performClick()
        // The latest dialog is still the bound one, so clicking the row again opened no new
        // dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun anUnknownInviteCodeIsRefused() {
        val me = openMe()
        val dialog = inviteDialog(me, "XX99")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(w.until { ShadowToast.getTextOfLatestToast() == "邀请码不存在" })
        assertEquals("", dialog.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("暂无信息", me.text(R.id.tv_jz_name))
        // A refused code adds nothing to the server's jzBindings.
        assertTrue((w.server.state()["jzBindings"] as Map<*, *>).isEmpty())
    }

    @Test
    fun theResumeOpensItsWebPageAndTheApplyCounterSwitchesToTheOrderHall() {
        val me = openMe()
        me.findViewById<View>(R.id.ll_name_avatar).performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("webview_url")!!.endsWith("/bjwx/u/resume/tomyresume.do"))
        // The apply counter is a view included in the fragment; its inner ll_function row takes
        // the click.
        me.findViewById<View>(R.id.int_apply_order).findViewById<View>(R.id.ll_function).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_order_hall, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun loggingOutAsksFirstThenClearsTheAccountAndCookiesAndOpensLogin() {
        // Both flags are set before logout so the test can check that logout keeps them.
        SPUtils.put(w.app, "userAgree", true)
        SPUtils.put(w.app, "OPEN_SPEAK", false)
        val logout = openMe().findViewById<View>(R.id.ll_logout)
        assertEquals(View.VISIBLE, logout.visibility)
        logout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Before the confirmation the worker is still signed in; only the confirm click inside the
        // CommoneDialog fragment clears the account.
        assertEquals(true, SPUtils.get(w.app, "islogin", false))
        val ask = main.supportFragmentManager.findFragmentByTag("CommoneDialog") as DialogFragment
        assertEquals("是否退出当前账号?", ask.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        ask.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, SPUtils.get(w.app, "islogin", true))
        assertEquals("", SPUtils.get(w.app, "user_id", "1001"))
        // The consent and the voice switch stay.
        assertEquals(true, SPUtils.get(w.app, "userAgree", false))
        assertEquals(false, SPUtils.get(w.app, "OPEN_SPEAK", true))
        // No cookie may be left for the server's base URL after logout.
        assertNull(CookieManager.getInstance().getCookie(w.server.baseUrl()))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }
}
