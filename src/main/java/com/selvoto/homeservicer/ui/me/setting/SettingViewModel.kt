/*
 * View model for the settings screen that checks the server for a newer app version, uploads the
 * gzipped crash log and clears the internal cache. Each of the three actions runs its work in a
 * block passed to the base class's launch together with a status text. A successful version check
 * stores its result in versionInfo and then passes that same value to VersionInfoUtil to prompt
 * the user. filesToMultipartBody is a separate helper that is not called from this class.
 */
package com.selvoto.homeservicer.ui.me.setting

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.config.BaseCacheConfig
import com.selvoto.homeservicer.sqlite.version.VersionInfoSql
import com.selvoto.homeservicer.sqlite.version.VersionInfoUtil
import com.selvoto.homeservicer.ui.me.setting.bean.VersionInfo
import com.selvoto.homeservicer.util.CleanupCache
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.FileUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.ToastUtils
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.await

/**
 *  设置界面
 */

class SettingViewModel @Inject constructor(application: Application, model: BaseModel) : BaseViewModel(application, model) {
    /**
     * Created on first access and holds the version info from the latest successful check.
     */
    val versionInfo: MutableLiveData<VersionInfo> by lazy {
        MutableLiveData<VersionInfo>()
    }

    /**
     * 更新检查
     */
    fun checkVersion(context: Context, deviceInfo: String? = null, clientName: String, clientVersionName: String) {
        launch("正在检查中") {
            val result = RetrofitHelper.create(SettingHttpService::class.java).checkVersion(deviceInfo, clientName, clientVersionName).await()
            if (result.isSuccess) {
                versionInfo.value = result.versionInfo
                // This local shadows the versionInfo property, so the lines below must use
                // this@SettingViewModel to reach the LiveData.
                val versionInfo = VersionInfoSql()
                versionInfo.changelog = this@SettingViewModel.versionInfo.value!!.changelog
                versionInfo.version = this@SettingViewModel.versionInfo.value!!.version
                versionInfo.updateTime = this@SettingViewModel.versionInfo.value!!.updateTime
                versionInfo.force = this@SettingViewModel.versionInfo.value!!.force

                // Only a force value of exactly 1 requests a forced update; 0 or any other number
                // passes false.
                VersionInfoUtil.tipUser2Update(context, this@SettingViewModel.versionInfo.value!!, this@SettingViewModel.versionInfo.value!!.force == 1)
            } else {
                // On failure the server's error message is shown as a toast and versionInfo keeps
                // its previous value.
                ToastUtils.showToast(MyApplication.mInstance, result.errorMsg)
            }
        }
    }

    /**
     * 崩溃日志上传
     */
    fun sendEror() {
        launch("正在发送中") {

            // If the log directory is missing, the user is told there is no report and no request
            // is made.
            if (!File(BaseCacheConfig.filePath).exists()) {
                ToastUtils.showToast(MyApplication.mInstance, "当前没有错误报告")
                return@launch
            }
            // The gzip step returns the compressed file's name, which is then uploaded. fileType
            // keeps the dot, so a name ending in ".gz" gives ".gz".
            val fileName: String = FileUtil.doGzip("${BaseCacheConfig.filePath}errorlog.log")
            //截取文件类型
            val fileType: String = fileName.substring(fileName.lastIndexOf("."), fileName.length)
            val file = File(fileName)
            val requestBody = file
                    .asRequestBody(("multipart/form-data").toMediaTypeOrNull())
            //MultipartBody.Part 的参数Key为logFile
            val requestPart: MultipartBody.Part = MultipartBody.Part.createFormData("logFile", file.getName(), requestBody)
            val call = RetrofitHelper.create(SettingHttpService::class.java).sendEror(fileType, requestBody, requestPart)
            val responseInfo = call.await()
            // A return code of 0 counts as success, and only then is the log directory deleted, so
            // a failed upload leaves the log in place for a later retry.
            when (GsonUtil.responseRtncode(responseInfo)) {
                0 -> {
                    DebugUtil.printInfo( "错误报告已发送")
                    ToastUtils.showToast(MyApplication.mInstance, "错误报告已发送")
                    FileUtil.deleteFile(File(BaseCacheConfig.filePath))
                }
                else -> {
                    DebugUtil.printInfo("发送错误报告失败")
                }
            }

        }
    }


    /**
     *  把多个文件封装成一个MultipartBody类
     */
    fun filesToMultipartBody(files: Array<File>): MultipartBody {
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        for (file in files) {
            val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // Every file is added under the same key "logFile", so several files arrive as
            // repeated fields. With an empty array, OkHttp's build throws because a multipart body
            // needs at least one part.
            builder.addFormDataPart("logFile", file.name, requestBody)
        }
        builder.setType(MultipartBody.FORM)

        return builder.build()
    }

    /**
     * 清除缓存
     */
    fun clearCache() {
        launch("正在清除") {
            // A cleanup exception is only logged, so the success toast below is shown either way.
            try {
                CleanupCache.cleanInternalCache(MyApplication.mInstance)
            } catch (e: Exception) {
                DebugUtil.printException(e)
            }
            ToastUtils.showToast(MyApplication.mInstance, "清除成功")
        }
    }
}
