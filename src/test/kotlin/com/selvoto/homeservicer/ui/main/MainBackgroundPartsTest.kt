/*
 * Opens the main screen for a signed-in worker and checks the background work that comes with it:
 * notification channels, the push device token, the four started services, the stored location,
 * the broadcast receivers for APK downloads and hourly alarms, the foreground notification,
 * new-version notices and the handling of a lost connection. Services are created by hand with
 * Robolectric.buildService, because Robolectric only records startService intents. The second test
 * checks that a version with a two-digit part counts as newer.
 */
package com.selvoto.homeservicer.ui.main

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Vibrator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.entity.MsgPacket
import com.selvoto.homeservicer.receiver.alarm.reckonbytime.ReckonByTimeBroadcastReceiver
import com.selvoto.homeservicer.service.BangjieService
import com.selvoto.homeservicer.service.DaemonService
import com.selvoto.homeservicer.service.ForegroundService
import com.selvoto.homeservicer.service.LocalService
import com.selvoto.homeservicer.sqlite.version.UpdateApkBroadcastReceiver
import com.selvoto.homeservicer.sqlite.version.UpdateMsgBroadcastReceiver
import com.selvoto.homeservicer.ui.orderHall.SignedInWorker
import com.selvoto.homeservicer.util.AddressUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainBackgroundPartsTest {

    @Test
    fun theMainScreenStartsThePushTheServicesTheAlarmModuleAndTheLocationAndHearsTheNetwork() {
        // The first argument is the latitude; it is read back later from AddressUtil.getLatLng()
        // with a tolerance of 1e-9.
        val worker = SignedInWorker(23.1, 113.3)
        val app = worker.app
        // The finally block closes the worker even when an assertion fails, so the next test
        // starts without this one's server and settings.
        try {
            val main = worker.openMain()
            shadowOf(Looper.getMainLooper()).idle()

            // The third-party start-up: the push channels and the token from push registration.
            val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
            assertTrue(channels.containsAll(listOf("other", "order")))
            assertNotNull(MyApplication.deviceToken)
            // nextStartedService removes one recorded intent per call and returns null once none
            // are left, which ends the sequence; the list is also the failure message.
            val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
            assertTrue(started.toString(), started.containsAll(listOf(BangjieService::class.java, DaemonService::class.java, ForegroundService::class.java, LocalService::class.java).map { it.name }))
            assertEquals(23.1, AddressUtil.getLatLng().latitude, 1e-9)
            // The started BangjieService listens for the finished APK download.
            Robolectric.buildService(BangjieService::class.java).create()
            assertTrue(shadowOf(app).registeredReceivers.any {
                it.broadcastReceiver is UpdateApkBroadcastReceiver && it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            })

            // The alarm module listens for its hourly action.
            assertTrue(shadowOf(app).registeredReceivers.any {
                it.broadcastReceiver is ReckonByTimeBroadcastReceiver && it.intentFilter.hasAction(ReckonByTimeBroadcastReceiver.RECKONBYTIMEACTION)
            })
            // The keep-alive service goes foreground on a channel that exists.
            val foreground = Robolectric.buildService(ForegroundService::class.java, Intent()).create().startCommand(0, 1)
            assertEquals("other", shadowOf(foreground.get()).lastForegroundNotification.channelId)
            foreground.destroy()
            // A new-version notice rings (here: vibrates) only when its version is newer than 7.3.4.
            SPUtils.put(app, "ringMode", "震动")
            val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
            // 7.3.4 equals the running version and must not vibrate; 7.4.0 is newer and must. The
            // version is sent with a space on each side, so it has to match once trimmed.
            for (version in listOf("7.3.4", "7.4.0")) {
                UpdateMsgBroadcastReceiver.bcUpdateInfo(GsonUtil.toJson(MsgPacket(MsgPacket.MsgScene.updateInfo,
                    "{\"version\":\" $version \",\"changelog\":\"\",\"updateTime\":\"\",\"force\":0}")), app)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(version == "7.4.0", vibrator.isVibrating)
            }

            // The tab in front hears a lost connection: the Me tab says so.
            main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_me
            // A null active network followed by the connectivity broadcast simulates losing the
            // connection while the Me tab is in front.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ShadowToast.showedToast("网络连接不可用,请稍后再试"))
        } finally {
            worker.close()
        }
    }

    @Test
    fun aNewVersionNoticeWithATwoDigitPartRings() {
        val app = MyApplication.mInstance
        // The service is created before the notice is sent, so whatever its onCreate registers is
        // in place when the notice arrives.
        Robolectric.buildService(BangjieService::class.java).create()
        SPUtils.put(app, "ringMode", "震动")
        UpdateMsgBroadcastReceiver.bcUpdateInfo(GsonUtil.toJson(MsgPacket(MsgPacket.MsgScene.updateInfo,
            "{\"version\":\"7.10.0\",\"changelog\":\"\",\"updateTime\":\"\",\"force\":0}")), app)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
    }
}
