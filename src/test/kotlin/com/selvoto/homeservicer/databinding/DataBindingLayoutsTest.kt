/*
 * Inflates layouts through data binding and checks four things. Each binding is its implementation
 * class, it is registered against its root, its views carry their ids, and the nesting and text
 * match the layout.
 */
package com.selvoto.homeservicer.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.selvoto.homeservicer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun aLayoutInflatesIntoItsBindingWithEveryViewBound() {
        val binding = DataBindingUtil.inflate<ActivityRegisterBinding>(
            inflater, R.layout.activity_register, null, false
        )

        assertTrue(binding is ActivityRegisterBindingImpl)
        // getBinding on the root returns this same object, so the root is tagged with its binding.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
        // In this layout, container is the root view itself.
        assertSame(binding.root, binding.container)
        assertEquals(R.id.et_phone_number, binding.etPhoneNumber.id)
        assertEquals(R.id.ll_code, binding.llCode.id)
        assertSame(binding.llCode, binding.etGraphicVerificationCode.parent)
        assertEquals("获取验证码", binding.btnCheck.text.toString())
        assertEquals(R.id.re_et_password, DataBindingUtil.inflate<ActivityResetPasswordBinding>(
            inflater, R.layout.activity_reset_password, null, false
        ).reEtPassword.id)
    }

    @Test
    fun aCommittedBindingInflatesThroughTheMapper() {
        // Goes through the binding class's own static inflate with a parent that is never
        // attached, instead of through DataBindingUtil.
        val binding = FragmentOrderHallListBinding.inflate(inflater, FrameLayout(context), false)

        assertTrue(binding is FragmentOrderHallListBindingImpl)
        assertSame(binding.root, binding.container)
        // recyclerView sits directly inside refresh.
        assertSame(binding.refresh, binding.recyclerView.parent)
        assertEquals(R.id.error_internet_view, binding.errorInternetView.id)
    }
}
