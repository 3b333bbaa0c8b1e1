/*
 * Checks the update flow against a TestBackend. Adding a release to the server's versions list
 * decides whether Settings or Login shows the update dialog and whether that dialog can be
 * dismissed. With only the releases the backend starts with, the check ends in the up-to-date
 * toast, and force 1 hides cancel. The second test accepts a forced update and runs
 * DownloadService, which starts BangjieService to listen for the download manager. It then plays
 * the download manager by writing the backend's file to the queued request's destination, and
 * expects an install intent served through the app's FileProvider.
 */
package com.selvoto.homeservicer.sqlite.version

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.service.BangjieService
import com.selvoto.homeservicer.service.DownloadService
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.ui.login.TestBackend
import com.selvoto.homeservicer.ui.login.waitUntil
import com.selvoto.homeservicer.ui.me.setting.SettingActivity
import com.selvoto.homeservicer.view.CommonDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {
    private lateinit var backend: TestBackend
    private val app = MyApplication.mInstance

    @Before
    fun start() {
        backend = TestBackend()
    }

    @After
    fun stop() = backend.stop()

    @Suppress("UNCHECKED_CAST")
    private fun release(version: String, force: Int) = (backend.server.state()["versions"] as MutableList<Any?>).add(mapOf(
        "clientName" to "ejbangWorker", "version" to version, "changelog" to "新版本$version", "updateTime" to "2025-01-01 10:00:00", "force" to force))

    private fun updateDialog(): CommonDialog {
        // Waits until a CommonDialog is showing, then returns the most recently shown one that is
        // still visible.
        waitUntil { ShadowDialog.getShownDialogs().any { it is CommonDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog>().last { it.isShowing }
    }

    /**
     * Builds Settings and clicks the row inside the update navigation item, which starts a version
     * check.
     */
    private fun checkInSettings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        .findViewById<View>(R.id.navUpdate).findViewById<View>(R.id.ll_setting_nav_view).performClick()

    @Test
    fun aNewerVersionIsOfferedTheSameIsNotAndAForcedOneCannotBeSkipped() {
        checkInSettings()
        waitUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        release("7.4.0", 0)
        // Launching Login also runs a version check, so the non-forced 7.4.0 release is offered
        // there.
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        val offer = updateDialog()
        assertEquals("发现新版本", offer.tvTitle!!.text)
        assertEquals("新版本7.4.0", offer.tvContent!!.text)
        // A non-forced offer keeps cancel visible.
        assertEquals(View.VISIBLE, offer.cancel!!.visibility)
        offer.cancel!!.performClick()

        release("7.5.0", 1)
        checkInSettings()
        val forced = updateDialog()
        assertEquals("新版本7.5.0", forced.tvContent!!.text)
        // The forced 7.5.0 release hides cancel and leaves only the upgrade button.
        assertEquals(View.GONE, forced.cancel!!.visibility)
        assertEquals("立即升级软件", forced.commit!!.text)
    }

    @Test
    fun theUpgradeDownloadsTheApkAndInstallsItThroughTheFileProvider() {
        release("7.4.0", 1)
        // Storage permission is granted up front so the upgrade goes on to the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // accepted on Login, before sign-in
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        updateDialog().commit!!.performClick()
        // Accepting the update starts DownloadService with the version as an extra.
        val start = shadowOf(app).nextStartedService
        assertEquals("7.4.0", start.getStringExtra("newAppVersion"))
        // Robolectric records started services without running them, so the test creates the
        // service and delivers the start command itself.
        Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1)
        // the service it starts holds the download-complete receiver
        val listener = shadowOf(app).nextStartedService
        assertEquals(BangjieService::class.java.name, listener.component!!.className)
        Robolectric.buildService(BangjieService::class.java, listener).create()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is installed yet because the download has not completed.
        assertNull(shadowOf(app).nextStartedActivity)

        // what the system's download manager does: fetch the file into the request's destination
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Finds the queued request by probing the first ten download ids.
        val request = manager.getRequest((0L..9L).first { manager.getRequest(it) != null })
        val uri = shadowOf(request).uri
        assertEquals("/version/downloadLastVersion.do", uri.path)
        val file = File(shadowOf(request).destination.path!!)
        // The APK goes into the app's external downloads directory under a fixed file name.
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "我是帮姐.apk"), file)
        file.parentFile!!.mkdirs()
        // The request's path and query are replayed against the local backend to fetch the APK
        // bytes.
        file.writeBytes(URL(backend.server.baseUrl() + uri.path + "?" + uri.query).readBytes())
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        // The request is marked successful before the broadcast so that the completion broadcast
        // finds a finished download.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()

        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The URI must use the app's FileProvider authority, and reading it must return the
        // backend's stub file byte for byte.
        assertEquals("com.selvoto.homeservicer.fileprovider", install.data!!.authority)
        assertArrayEquals(File("stubs/backend/pages/version/downloadLastVersion.do").readBytes(),
            app.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }
}
