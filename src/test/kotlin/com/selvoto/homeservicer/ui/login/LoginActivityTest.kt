/*
 * Drives the login screen against a local test backend and checks each path through it: the SMS
 * code request with its countdown and picture captcha, SMS login with consent and the stored
 * account, one-click login falling back to the SMS form, password login through the view model,
 * and the hotline, policy link and password field. Each test gets a fresh TestBackend in open(),
 * which points the app at the server before the activity is built. stop() shuts the server and
 * restores the base URL. Server-side state is read back through backend.map and backend.worker.
 */
package com.selvoto.homeservicer.ui.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.webview.WebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Recreated for every test in open() and stopped in stop(), so server state such as smsCodes
     * and sessions starts empty each time.
     */
    private lateinit var backend: TestBackend
    private lateinit var login: LoginActivity

    @Before
    fun open() {
        // Must come before the activity is built: constructing TestBackend switches
        // Constants.baseURL to the local server and runs the application set-up.
        backend = TestBackend()
        (MyApplication.mInstance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", "https://x.cn/reg?jz=AB12"))
        // The clipboard already holds the invite link when the screen is created; the SMS login
        // test later expects the worker's inviteCode to be AB12, the jz value of that link.
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Helpers that look views up on the current activity by id; text() returns "" for an empty
     * field rather than null.
     */
    private fun text(id: Int) = login.findViewById<TextView>(id).text.toString()
    private fun type(id: Int, s: String) = login.findViewById<EditText>(id).setText(s)
    private fun click(id: Int) = login.findViewById<View>(id).performClick()
    private fun shown(id: Int) = login.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Requests a code for a fixed number and waits until the code field is filled. waitUntil gives
     * up silently after 300 polls, so a failure only shows in the assertions that follow.
     */
    private fun sendCode() {
        type(R.id.et_phone_number, "13800000001")
        click(R.id.btn_check)
        waitUntil { text(R.id.et_check_code).isNotEmpty() }
    }

    @Test
    fun theSmsCodeIsSentFilledInAndTheNextOneNeedsThePictureCaptcha() {
        sendCode()
        // The field must hold exactly the code the server stored under this phone number in its
        // smsCodes map.
        assertEquals(backend.map("smsCodes")["13800000001"], text(R.id.et_check_code))
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast())
        assertTrue(text(R.id.btn_check).startsWith("重新获取("))
        // the captcha row shows and its picture is drawn for this session
        assertTrue(shown(R.id.ll_verification_code))
        // The session map is read live from the server state; single() fails unless exactly one
        // session has sent set to true.
        @Suppress("UNCHECKED_CAST")
        val session = backend.map("sessions").values.map { it as Map<String, Any?> }.single { it["sent"] == true }
        // The captcha is set on the server only once the picture is requested, so the test waits
        // for it before reading it.
        waitUntil { session["captcha"] != null }
        // Advancing the main looper's clock by 31 s runs out the resend countdown, after which the
        // button shows its reset label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("重新获取验证码", text(R.id.btn_check))

        val captcha = session["captcha"] as String
        // Picks whichever of 0000 and 1111 differs from the real captcha, so the answer is wrong
        // whatever value the server drew.
        type(R.id.et_graphic_verification_code, if (captcha == "0000") "1111" else "0000")
        click(R.id.btn_check)
        waitUntil { ShadowToast.getTextOfLatestToast() == "图形验证码错误" }
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(shown(R.id.ll_verification_code))

        // The same live session map is read again, so the captcha typed next is whatever value the
        // session holds after the rejected attempt.
        waitUntil { session["captcha"] != null }
        // Clearing the code field first lets the wait below succeed only on a newly filled code.
        type(R.id.et_check_code, "")
        type(R.id.et_graphic_verification_code, session["captcha"] as String)
        click(R.id.btn_check)
        waitUntil { text(R.id.et_check_code).isNotEmpty() }
        assertEquals(backend.map("smsCodes")["13800000001"], text(R.id.et_check_code))
    }

    @Test
    fun smsLoginAsksForConsentThenStoresTheWorkerWithTheClipboardInviteCodeAndOpensMain() {
        sendCode()
        val code = text(R.id.et_check_code)
        // A code that cannot match: 000000, or 111111 if the real code happens to be 000000.
        type(R.id.et_check_code, "000000".takeIf { it != code } ?: "111111")
        click(R.id.btn_next_second)
        // Confirms the consent dialog that the first login attempt opens; the second attempt below
        // submits without it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "短信验证码错误" }
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast())
        // A rejected code must leave the islogin flag false.
        assertFalse(SPUtils.get(login, "islogin", false) as Boolean)

        type(R.id.et_check_code, code)
        click(R.id.btn_next_second)
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val worker = backend.worker("13800000001")!!
        // The stored servtoken carries a servtoken= prefix in front of the server's token value.
        assertEquals("servtoken=${worker["servtoken"]}", SPUtils.get(login, "servtoken", ""))
        assertEquals(true, SPUtils.get(login, "islogin", false))
        assertEquals("1001", SPUtils.get(login, "user_id", ""))
        assertEquals("广州", SPUtils.get(login, "USER_CITY", ""))
        assertEquals("AB12", worker["inviteCode"])
        // After a successful login the server no longer holds a code for this number.
        assertNull(backend.map("smsCodes")["13800000001"])
    }

    @Test
    fun oneClickLoginFindsNoNumberSoTheSmsFormShows() {
        // iv_check is clicked before the one-click button. The loading dialog is captured straight
        // after the click, then the main looper is drained so that the dialog can be checked as
        // dismissed.
        click(R.id.iv_check)
        click(R.id.btn_one_login)
        val loading = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.isShowing)
        assertTrue(shown(R.id.ll_login_view))
    }

    @Test
    fun passwordLoginIsHiddenOnTheScreenAndChecksThePassword() {
        // The tab for password login is INVISIBLE, so this test calls the view model's login
        // directly with an empty third argument.
        assertEquals(View.INVISIBLE, login.viewDataBinding.tabLayout.visibility)
        login.viewModel.login("13800000001", "654321", "")
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        login.viewModel.login("13800000001", "123456", "")
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("servtoken=${backend.worker("13800000001")!!["servtoken"]}", SPUtils.get(login, "servtoken", ""))
    }

    @Test
    fun hotlineAgreementLinksAndPasswordField() {
        // The dial intent's data must be tel: followed by exactly the number shown on screen.
        click(R.id.tv_customer_phone)
        val dial = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + text(R.id.tv_customer_phone), dial.dataString)
        click(R.id.tv_privacy_policy)
        val page = shadowOf(login).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, page.component!!.className)
        // The policy page is passed to WebviewActivity as a path, not as a full URL.
        assertEquals("/bangjie/policy_app.html", page.getStringExtra("webview_url"))

        val password = login.findViewById<EditText>(R.id.et_password)
        type(R.id.et_password, "abc123")
        assertTrue(shown(R.id.iv_pwd_wet_clear))
        // Showing the password switches the field to HideReturnsTransformationMethod. Clearing it
        // empties the text, hides the password again and hides the clear icon.
        click(R.id.iv_pwd_show)
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        click(R.id.iv_pwd_wet_clear)
        assertEquals("", password.text.toString())
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        assertFalse(shown(R.id.iv_pwd_wet_clear))
    }
}
