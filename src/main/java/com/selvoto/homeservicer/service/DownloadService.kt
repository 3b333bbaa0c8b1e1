package com.selvoto.homeservicer.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.selvoto.homeservicer.sqlite.version.DownloadApkUtils
import timber.log.Timber

/**
 * Hands the new APK's URL to DownloadManager through DownloadApkUtils, then stops.
 */
class DownloadService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("apkDownloadUrl")
        val version = intent?.getStringExtra("newAppVersion")
        Timber.i("download apk $version from $url")
        if (url != null) {
            // DownloadApkUtils.installApk looks for the file under this name.
            DownloadApkUtils.downloadAPK(this, url, "我是帮姐.apk")
            // Its receiver installs the package when the download completes, before sign-in too.
            startService(Intent(this, BangjieService::class.java))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
