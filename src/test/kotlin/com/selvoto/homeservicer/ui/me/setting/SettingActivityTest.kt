/*
 * Robolectric tests drive the settings screen against a TestBackend server whose state the tests
 * read and change, for example by adding a newer version or reading uploaded error logs. The
 * screen is built lazily, so anything a test prepares before its first tap is already in place
 * when the activity starts. Each row is an included layout, so taps go to its inner nav view. The
 * backend is stopped after every test.
 */
package com.selvoto.homeservicer.ui.me.setting

import android.app.Dialog
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.config.BaseCacheConfig
import com.selvoto.homeservicer.ui.login.TestBackend
import com.selvoto.homeservicer.ui.login.waitUntil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.webview.WebviewActivity
import java.io.File
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val backend = TestBackend(init = false)
    private val server = backend.server
    /**
     * The screen is built on first use, not when the test class is instantiated.
     */
    private val screen by lazy { Robolectric.buildActivity(SettingActivity::class.java).setup().get() }

    @After
    fun close() = backend.stop()

    /**
     * Finds the row by its include id, then clicks the inner ll_setting_nav_view, which carries
     * the listener.
     */
    private fun tap(row: Int) = screen.findViewById<android.view.View>(row).findViewById<android.view.View>(R.id.ll_setting_nav_view).performClick()

    private fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun theAgreementAndPrivacyRowsOpenTheServersPages() {
        tap(R.id.navUserUrl)
        tap(R.id.navScUrl)
        val app = shadowOf(MyApplication.mInstance)
        // reversed() puts the two intents back into tap order: agreement first, then privacy.
        val pages = listOf(app.nextStartedActivity, app.nextStartedActivity).reversed()
        assertTrue(pages.all { it.component!!.className == WebviewActivity::class.java.name })
        assertEquals(listOf("/bangjie/agreement.html", "/bangjie/policy_app.html").map { server.baseUrl() + it },
            pages.map { it.getStringExtra("webview_url") })
    }

    @Test
    fun theUpdateCheckSaysLatestThenOffersANewerVersion() {
        // With no newer version on the server, the check ends with the up-to-date toast.
        tap(R.id.navUpdate)
        waitForToast("当前已是最新版本")
        // Adding a version entry to the server's live state makes the next check find a newer
        // version.
        @Suppress("UNCHECKED_CAST")
        (server.state()["versions"] as MutableList<Any>).add(mutableMapOf("clientName" to "ejbangWorker",
            "version" to "7.4.0", "changelog" to "新的派单页", "updateTime" to "2024-09-01 10:00:00", "force" to 0L))
        tap(R.id.navUpdate)
        // The update dialog is built asynchronously, so the test waits until its title view
        // exists.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_title) != null }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("新的派单页", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun theErrorReportIsSentGzippedAndRemovedAfterwards() {
        val dir = File(BaseCacheConfig.filePath)
        // The error log directory is removed, so the first send finds no report.
        dir.deleteRecursively()
        tap(R.id.navSendError)
        waitForToast("当前没有错误报告")
        dir.mkdirs()
        // A single log file is the report the next send must upload.
        File(dir, "errorlog.log").writeText("java.lang.IllegalStateException: 订单为空\n")
        tap(R.id.navSendError)
        waitForToast("错误报告已发送")
        // single() fails unless exactly one log reached the server.
        @Suppress("UNCHECKED_CAST")
        val log = (server.state()["errorLogs"] as List<Map<String, Any>>).single()
        assertEquals("java.lang.IllegalStateException: 订单为空\n", log["text"])
        // The upload is named ".gz", and the stored text shows it arrived unzipped and intact.
        assertEquals(".gz", log["gizName"])
        // After a successful send the whole log directory is deleted.
        assertFalse(dir.exists())
    }

    @Test
    fun theVoiceSwitchIsStoredAndShownWhenTheScreenOpensAgain() {
        val box = screen.findViewById<android.view.View>(R.id.navVoicePlaySwitch).findViewById<CheckBox>(R.id.cb_speech)
        // The voice switch starts checked when no value is stored.
        assertTrue(box.isChecked)
        box.performClick()
        // Unchecking it stores false under "OPEN_SPEAK" at once.
        assertEquals(false, SPUtils.get(MyApplication.mInstance, "OPEN_SPEAK", true))
        // A new screen reads the stored value, so its switch shows unchecked.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertFalse(again.findViewById<android.view.View>(R.id.navVoicePlaySwitch).findViewById<CheckBox>(R.id.cb_speech).isChecked)
    }

    @Test
    fun clearingTheCacheAsksFirstThenEmptiesIt() {
        // A file in a subdirectory, to check that clearing also removes nested content.
        val cached = File(MyApplication.mInstance.cacheDir, "img/a.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        tap(R.id.navClearCache)
        // Runs the main looper so the confirmation dialog fragment is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is deleted before the user confirms.
        assertTrue(cached.exists())
        val dialog = screen.supportFragmentManager.findFragmentByTag("CommoneDialog") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        waitForToast("清除成功")
        assertFalse(cached.exists())
        // The cache directory is left completely empty, subdirectories included.
        assertTrue(MyApplication.mInstance.cacheDir.list()!!.isEmpty())
    }
}
