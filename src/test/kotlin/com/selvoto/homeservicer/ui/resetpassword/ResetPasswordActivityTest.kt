/*
 * Resets a seeded worker's password through ResetPasswordActivity against TestBackend. The sent
 * code is read back from the code field and matched with the server's smsCodes. Mismatched
 * entries, a wrong code and then the right code are submitted in turn, checking the toast each
 * time and the stored password after the failure and after success. Finally the reset request is
 * built through RetrofitHelper without being sent, to check its URL has no query.
 */
package com.selvoto.homeservicer.ui.resetpassword

import android.view.View
import android.widget.EditText
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.ui.login.TestBackend
import com.selvoto.homeservicer.ui.login.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {
    @Test
    fun theSentCodeResetsThePasswordWhenBothEntriesMatch() {
        val backend = TestBackend()
        try {
            val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
            fun type(id: Int, s: String) = screen.findViewById<EditText>(id).setText(s)
            // Clicks the view, waits for the latest toast to match, then asserts it so a timed-out
            // wait fails with both texts.
            fun toast(id: Int, text: String) {
                screen.findViewById<View>(id).performClick()
                waitUntil { ShadowToast.getTextOfLatestToast() == text }
                assertEquals(text, ShadowToast.getTextOfLatestToast())
            }
            type(R.id.et_phone_number, "13800000001")
            toast(R.id.btn_check, "验证码已发送")
            val code = screen.findViewById<EditText>(R.id.et_check_code).text.toString()
            assertEquals(backend.map("smsCodes")["13800000001"], code)

            type(R.id.et_password, "abcdef")
            type(R.id.re_et_password, "abcdeg")
            // Entries that differ in their last character draw the mismatch toast.
            toast(R.id.btn_next_second, "两次密码输入不一致")
            type(R.id.re_et_password, "abcdef")
            // Picks a code that cannot equal the sent one: 111111 if the sent code is 000000,
            // otherwise 000000.
            type(R.id.et_check_code, if (code == "000000") "111111" else "000000")
            toast(R.id.btn_next_second, "短信验证码错误")
            // A wrong code leaves the seeded password unchanged.
            assertEquals("123456", backend.worker("13800000001")!!["password"])
            type(R.id.et_check_code, code)
            toast(R.id.btn_next_second, "重置密码成功")
            // A successful reset finishes the screen.
            assertTrue(screen.isFinishing)
            assertEquals("abcdef", backend.worker("13800000001")!!["password"])
            // The new password goes in the request body, not the URL that servers and proxies log.
            val url = RetrofitHelper.create(ResetPWDHttpService::class.java).resetPWD("13800000001", code, "abcdef", "abcdef").request().url
            // A null query means none of the four arguments were placed in the URL.
            assertNull(url.query)
        } finally {
            backend.stop()
        }
    }
}
