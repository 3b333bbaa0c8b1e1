/*
 * Asks the system camera app to record into a new file, shared through FileProvider. The file goes
 * under the app's movies directory, or the cache directory if that is unavailable. The path is
 * saved with the instance state, so a recreated activity waits for the pending result instead of
 * recording again; each result and each launch failure finishes the activity.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.record

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.databinding.ActivityRecordVideoBinding
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Records a video with the system camera app and returns RESULT_OK with its file in extra "path".
 */
@AndroidEntryPoint
class RecordVideoActivity : Hilt_RecordVideoActivity<RecordViewModel, ActivityRecordVideoBinding>() {

    private var videoPath: String? = null

    private val captureVideo = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { saved ->
        val file = videoPath?.let { File(it) }
        // A file of zero length counts as failure even if the camera reports it saved, and any
        // such file is deleted.
        if (saved && file != null && file.length() > 0) {
            setResult(RESULT_OK, Intent().putExtra("path", file.absolutePath))
        } else {
            file?.delete()
        }
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_record_video

    override fun initData(savedInstanceState: Bundle?) {
        videoPath = savedInstanceState?.getString("path")
        // A restored path means the camera was launched before recreation, and its result is still
        // to arrive through captureVideo.
        if (videoPath != null) return
        val file = File(getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: cacheDir,
            "VID_${System.currentTimeMillis()}.mp4")
        videoPath = file.absolutePath
        try {
            captureVideo.launch(FileProvider.getUriForFile(this, "com.selvoto.homeservicer.fileprovider", file))
        } catch (e: Exception) {
            DebugUtil.printException(e)
            ToastUtils.showToast(this, "无法打开相机录像")
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("path", videoPath)
    }
}
