package com.selvoto.homeservicer.ui.main

import android.Manifest
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.bindRoomInvalidationService
import com.selvoto.homeservicer.service.BangjieService
import com.selvoto.homeservicer.service.DaemonService
import com.selvoto.homeservicer.service.LocalService
import com.selvoto.homeservicer.sqlite.version.UpdateApkBroadcastReceiver
import com.selvoto.homeservicer.util.AddressUtil
import com.selvoto.homeservicer.util.LocationUtil
import com.selvoto.homeservicer.util.RegisterNetWorkBroadUtil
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
    fun theMainScreenStartsThePushTheServicesAndTheLocationAndHearsTheNetwork() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        bindRoomInvalidationService(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 23.1; longitude = 113.3; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix)
        }
        // A new process starts the location client and the network receiver afresh; tests share one JVM.
        RegisterNetWorkBroadUtil.networkChang = null
        LocationUtil::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(null, null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The third-party start-up: the push channels and the token from push registration.
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertTrue(channels.containsAll(listOf("other", "order")))
        assertNotNull(MyApplication.deviceToken)
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), started.containsAll(listOf(BangjieService::class.java.name, DaemonService::class.java.name, LocalService::class.java.name)))
        assertEquals(23.1, AddressUtil.getLatLng().latitude, 1e-9)
        // The started BangjieService listens for the finished APK download.
        Robolectric.buildService(BangjieService::class.java).create()
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is UpdateApkBroadcastReceiver && it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        })
        // The tab in front hears a lost connection: the Me tab says so.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_me
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("网络连接不可用,请稍后再试", ShadowToast.getTextOfLatestToast())
    }
}
