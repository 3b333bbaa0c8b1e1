/*
 * Registers a new phone number through RegisterActivity against TestBackend. Requesting the code
 * fills the code field from the server's smsCodes. A short password draws a length toast, and a
 * six-character one registers and starts LoginActivity. Submitting the same details again meets
 * the already-registered reply. The backend is stopped in finally, so a failed assertion does not
 * leave it running.
 */
package com.selvoto.homeservicer.ui.register

import android.view.View
import android.widget.EditText
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.ui.login.TestBackend
import com.selvoto.homeservicer.ui.login.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @Test
    fun aNewNumberGetsItsCodeRegistersAndGoesToLoginOnce() {
        val backend = TestBackend()
        try {
            val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
            fun type(id: Int, s: String) = screen.findViewById<EditText>(id).setText(s)
            // Runs the action, then waits for the latest toast to match. The assertEquals
            // afterwards fails with both texts if the wait ended without a match.
            fun toast(after: () -> Unit, text: String) {
                after()
                waitUntil { ShadowToast.getTextOfLatestToast() == text }
                assertEquals(text, ShadowToast.getTextOfLatestToast())
            }
            type(R.id.et_phone_number, "13911112222")
            toast({ screen.findViewById<View>(R.id.btn_check).performClick() }, "验证码已发送")
            // The code field must hold exactly the code the server stored for this number.
            assertEquals(backend.map("smsCodes")["13911112222"], screen.findViewById<EditText>(R.id.et_check_code).text.toString())

            val submit = screen.findViewById<View>(R.id.btn_next_second)
            type(R.id.et_password, "abc")
            // "abc" draws the length toast while "abcdef" is accepted, so six characters is
            // enough.
            toast({ submit.performClick() }, "密码长度必须大于6位")
            type(R.id.et_password, "abcdef")
            toast({ submit.performClick() }, "注册成功")
            assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            // The server stored the password as typed.
            assertEquals("abcdef", backend.worker("13911112222")!!["password"])
            // Same number and password submitted again; the server now holds that worker and
            // refuses.
            toast({ submit.performClick() }, "该手机号已注册")
        } finally {
            backend.stop()
        }
    }
}
