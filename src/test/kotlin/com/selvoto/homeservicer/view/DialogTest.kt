/*
 * Shows CommonDialog and CommonDialogLoading on a started Activity under Robolectric. The bid
 * dialog is checked for its title, content and button texts, and for a confirm button that runs
 * the callback once and closes the dialog. The loading dialog is checked to close when it is
 * dismissed from a background thread.
 */
package com.selvoto.homeservicer.view

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selvoto.homeservicer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own created, started and
     * resumed Activity to host its dialog.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun bidDialogShowsItsTextAndConfirmRunsTheCallback() {
        var confirmed = 0
        val dialog = CommonDialog(activity, "抢单提示", "确定是否要抢此单", arrayOf("取消", "确定"))
        dialog.setCallback(object : CommonDialog.Callback {
            override fun callback() {
                confirmed++
            }

            override fun cancel() {}
        })
        dialog.show()

        assertEquals("抢单提示", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("确定是否要抢此单", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("取消", dialog.findViewById<TextView>(R.id.tv_cancel).text.toString())
        val confirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        assertEquals(View.VISIBLE, confirm.visibility)
        confirm.performClick()

        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingDialogClosesWhenDismissedFromAnotherThread() {
        val loading = CommonDialogLoading(activity)
        loading.show()
        assertTrue(loading.isShowing)

        // dismiss runs on another thread and the main looper is drained after it, so a dismissal
        // handed on to the main thread also counts.
        thread { loading.dismiss() }.join()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(loading.isShowing)
    }
}
