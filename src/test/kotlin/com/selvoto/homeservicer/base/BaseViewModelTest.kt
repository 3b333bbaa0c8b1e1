/*
 * Checks the shared ViewModel behaviour through UserInfoViewModel. The factory builds it with the
 * test application and BaseModel(null), and a ViewModelStore the test can clear holds it. The init
 * block records every loading and message event value, so each test compares the full sequence.
 */
package com.selvoto.homeservicer.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.ui.me.userInfo.UserInfoViewModel
import com.selvoto.homeservicer.ui.me.userInfo.UserInfoViewModel_Factory
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    private val store = ViewModelStore()
    private val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = UserInfoViewModel_Factory.newInstance(
            ApplicationProvider.getApplicationContext(), BaseModel(null)) as T
    })[UserInfoViewModel::class.java]
    private val loading = mutableListOf<String?>()
    private val messages = mutableListOf<String?>()

    init {
        viewModel.loadingEventContent.observeForever { loading.add(it) }
        viewModel.messageEvent.observeForever { messages.add(it) }
    }

    @Test
    fun failingJobShowsItsMessageAndHidesTheLoading() {
        viewModel.launch(loadMessage = "正在加载中...") { throw IOException("网络连接失败") }

        // The loading event carries the load message first and then null, which hides it, so a job
        // that fails still ends the loading.
        assertEquals(listOf("正在加载中...", null), loading)
        assertEquals(listOf("网络连接失败"), messages)
    }

    @Test
    fun failedReplyIsNotSuccessAndShowsItsError() {
        // A Result built with false and a message counts as not successful, and its message is
        // sent as an event.
        assertFalse(viewModel.isSuccess(Result<Any>(false, "验证码错误")))
        assertEquals(listOf("验证码错误"), messages)
    }

    @Test
    fun onlyANonCancelableJobOutlivesTheViewModel() {
        val finished = mutableListOf<String>()
        viewModel.launch("", false, job = { delay(1000); finished.add("cancelable") })
        viewModel.launch("", false, cancelable = false, job = { delay(1000); finished.add("not cancelable") })

        // Both jobs wait 1 s. Clearing the store cancels only the first, and idling the main
        // looper for 2 s lets the second one finish.
        store.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf("not cancelable"), finished)
    }
}
