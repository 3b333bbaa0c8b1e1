/*
 * Uploads a stored error report from a ViewModel coroutine. sendEror gzips the report through
 * FileUtil and sends it as a multipart part through SettingHttpService, built by RetrofitHelper.
 * Network and HTTP failures are only logged. The cached file at BaseCacheConfig.filePath is
 * removed only when the response return code is 0. filesToMultipartBody separately builds a form
 * body with one logFile part per file.
 */
package com.selvoto.homeservicer.exception

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.config.BaseCacheConfig
import com.selvoto.homeservicer.ui.me.setting.SettingHttpService
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.FileUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.ToastUtils
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import retrofit2.await

class SendErrorViewModel @Inject constructor(application: Application) : ViewModel() {

    /**
     * The upload runs on viewModelScope, so clearing the ViewModel cancels it. A missing file only
     * shows a toast and sends nothing.
     */
    fun sendEror(path: String) {
        viewModelScope.launch {
            val errorFile = File(path)

            if (!errorFile.exists()) {
                ToastUtils.showToast(MyApplication.mInstance, "当前没有错误报告")
                return@launch
            }

            val zipPath = FileUtil.doGzip(path)
            // Keeps the extension with its dot, e.g. "err.log.gz" gives ".gz". With no dot,
            // lastIndexOf returns -1 and substring throws.
            val fileTpye = zipPath.substring(zipPath.lastIndexOf("."), zipPath.length)
            val mFile = File(zipPath)
            val fileBody = mFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("logFile", mFile.name, fileBody)
            val createHttpServer =
                RetrofitHelper.create<SettingHttpService>(SettingHttpService::class.java)
            // Only IOException and HttpException are caught, each ending the coroutine after a log
            // line. Other exceptions propagate out of the launch.
            val response = try {
                createHttpServer.sendEror(fileTpye, fileBody, body).await()
            } catch (e: IOException) {
                DebugUtil.printInfo("发送错误报告失败")
                return@launch
            } catch (e: HttpException) {
                DebugUtil.printInfo("发送错误报告失败")
                return@launch
            }
            response.let { error_msg ->
                val rtnCode = GsonUtil.responseRtncode(error_msg)
                // A missing return code counts as failure just like a non-zero one, so nothing is
                // deleted.
                if (rtnCode == null || rtnCode != 0) {
                    DebugUtil.printInfo("发送错误报告失败")
                } else {
                    DebugUtil.printInfo("错误报告已发送")
                    // Deletes the file at BaseCacheConfig.filePath, not the path argument or the
                    // gzip output.
                    FileUtil.deleteFile(File(BaseCacheConfig.filePath))
                }
            }
        }
    }

    // 将多个文件转换为MultipartBody
    fun filesToMultipartBody(files: Array<File>): MultipartBody {
        // Every file gets the same field name logFile. An empty array makes build() throw, since
        // OkHttp requires at least one part.
        val builder = MultipartBody.Builder()
        // 添加每个文件到Multipart请求体
        for (file in files) {
            val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            builder.addFormDataPart("logFile", file.name, fileBody)
        }
        // 设置请求体类型为Multipart/form-data
        builder.setType(MultipartBody.FORM)

        // 构建并返回MultipartBody对象
        return builder.build()
    }

}
