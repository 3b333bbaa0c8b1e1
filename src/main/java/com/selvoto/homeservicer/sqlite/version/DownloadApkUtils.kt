/*
 * Downloads an APK through the system DownloadManager and installs it when the download is done.
 * downloadAPK enqueues the request, or opens the app settings page when storage write permission
 * is missing, and stores the manager and download id in shared fields. checkStatus then reads that
 * download's status, and on success installApk opens the package installer. checkStatus and
 * installApk need downloadAPK to have set downloadManager first.
 */
package com.selvoto.homeservicer.sqlite.version

import android.Manifest
import android.app.DownloadManager
import android.app.DownloadManager.Query
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.ToastUtils
import java.io.File

object DownloadApkUtils {

    private const val REQUEST_CODE_ASK_PERMISSIONS = 100
    /**
     * Id returned by the last enqueue. It is 0 until a download is enqueued and is reset to 0
     * after a failed one.
     */
    private var downloadId: Long = 0
    /**
     * Set by downloadAPK. checkStatus and installApk dereference it with !!, so calling them
     * before downloadAPK throws NullPointerException.
     */
    private var downloadManager: DownloadManager? = null
    private const val TAG = "DownloadUtils"


    /**
     * url is parsed as given, and name is the file name used under the app's external Downloads
     * directory.
     */
    fun downloadAPK (context:Context, url: String?, name: String?) {

        val request = DownloadManager.Request(Uri.parse(url));
        //是否允许漫游网络下载
        request.setAllowedOverRoaming(false)
        // 显示下载界面
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) //下载中和下载完成后通知栏均显示
        //是否在系统下载管理界面中显示
        request.setVisibleInDownloadsUi(true)
        request.setTitle("我是帮姐")
        //应用外部存储的download文件夹，installApk从这里安装
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name)
        downloadManager =(MyApplication.mInstance.getSystemService(
            Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Without WRITE_EXTERNAL_STORAGE the request is not enqueued. The user is sent to this
        // app's details settings screen instead, and downloadId keeps its previous value.
        if (ActivityCompat.checkSelfPermission(
                MyApplication.mInstance,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(MyApplication.mInstance, "请在应用中开启手机存储权限", Toast.LENGTH_SHORT).show()

            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
        } else {
            //downloadManager.enqueue返回一个downloadId，唯一标示该下载请求。
            downloadId = downloadManager!!.enqueue(request)
        }
        // Runs in both branches and sends ACTION_DOWNLOAD_COMPLETE, so a registered
        // UpdateApkBroadcastReceiver calls checkStatus at once. A download just enqueued is then
        // usually pending or running, which is only logged.
        UpdateApkBroadcastReceiver.sendUpdateApkBroadcast()
    }

/**
 * Reads the single row for downloadId. An empty cursor does nothing, and any status other than the
 * five handled below is ignored.
 */
@JvmStatic
    fun checkStatus(context: Context) {
        val query = Query()
        query.setFilterById(downloadId)
//        下载管理要创建一个DownloadManager.Query对象
        val c = downloadManager!!.query(query)
        if (c.moveToFirst()) {
            //此处只提供ERROR和SUCCESSFUL的处理
            when (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_PAUSED -> Log.e(
                    TAG,
                    "checkStatus: STATUS_PAUSED"
                )
                DownloadManager.STATUS_PENDING -> Log.e(
                    TAG,
                    "checkStatus: STATUS_PENDING"
                )
                DownloadManager.STATUS_RUNNING -> Log.e(
                    TAG,
                    "checkStatus: STATUS_RUNNING"
                )
                // Installs using the same downloadManager and downloadId, so these fields must not
                // change between the query and installApk.
                DownloadManager.STATUS_SUCCESSFUL -> {
                    Log.e(TAG, "checkStatus: STATUS_SUCCESSFUL")
                    //下载完成安装APK

                    installApk(context)
                }
                DownloadManager.STATUS_FAILED -> {
                    ToastUtils.showToast(MyApplication.mInstance, "下载失败")
                    // Clearing both fields means downloadAPK must run again before the next
                    // checkStatus.
                    downloadManager = null
                    downloadId = 0
                }
            }
        }
        // Closed on every path, including an empty cursor.
        c.close()
    }

    //下载成功后调用此方法自动安装
    private fun installApk(mContext: Context?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            //查询到下载完成的地址
            val downloadUri = downloadManager!!.getUriForDownloadedFile(downloadId)
            if (downloadUri != null) {
                DebugUtil.printInfo("------file location--------$downloadUri")
                // From API 24 a file URI passed to another app throws FileUriExposedException. So
                // a FileProvider content URI is built for the fixed file name in the Downloads
                // directory that downloadAPK writes to, and the installer gets read permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val destination = mContext!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    val uri = FileProvider.getUriForFile(
                        mContext,
                        "com.selvoto.homeservicer.fileprovider",  //与清单文件里面保持一致
                        File(destination, "我是帮姐.apk")
                    )
                    // NEW_TASK is required because mContext may not be an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    mContext.startActivity(intent)
                } else {
                    // Below API 24 the URI from DownloadManager is handed to the installer
                    // directly.
                    intent.setDataAndType(
                        downloadUri,
                        "application/vnd.android.package-archive"
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext!!.startActivity(intent)
                }
            } else {
                DebugUtil.printWarn("download failed")
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }
    }
}
