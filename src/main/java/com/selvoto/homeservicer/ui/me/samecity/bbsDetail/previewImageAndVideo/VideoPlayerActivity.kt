/*
 * Plays one video from the "videoUrl" extra in a StandardGSYVideoPlayer, with an optional
 * thumbnail and an optional delete button. onCreate calls init, which sets up the player, creates
 * OrientationUtils for fullscreen and starts playback. onPause and onResume pause and resume the
 * player, and onDestroy releases it. A confirmed delete removes the file at videoUrl and returns
 * RESULT_OK. Back in landscape leaves fullscreen before it closes the screen.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.FileUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 视频播放
 */
class VideoPlayerActivity : AppCompatActivity() {
    var videoUrl = ""
    var mVideoThumbnailUrl = ""
    var videoPlayer: StandardGSYVideoPlayer? = null
    var orientationUtils: OrientationUtils? = null
    var deleteView: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        init()
    }

    private fun init() {
        deleteView = findViewById(R.id.iv_delete)
        videoPlayer = findViewById<View>(R.id.video_player) as StandardGSYVideoPlayer
        // A missing extra becomes the text "null" through toString, so videoUrl is never null.
        videoUrl = intent.getStringExtra("videoUrl").toString()
        // The delete button is shown only when the caller passes "showDeleteVideo" as true.
        if (intent.getBooleanExtra("showDeleteVideo", false)) {
            deleteView?.visibility = View.VISIBLE
        } else {
            deleteView?.visibility = View.GONE
        }
        mVideoThumbnailUrl = (intent.getStringExtra("mVideoThumbnailUrl") as String?).toString()
        if (videoUrl != "") {
            videoPlayer!!.setUp(videoUrl, true, "视频播放")
        }
        // The thumbnail ImageView is created and loaded only when a thumbnail address is given.
        if (mVideoThumbnailUrl != "") {
            val imageView = ImageView(this)
            Glide.with(this)
                .load(mVideoThumbnailUrl)
                .into(imageView)
            videoPlayer!!.thumbImageView = imageView
        }
        videoPlayer!!.titleTextView.visibility = View.VISIBLE
        videoPlayer!!.backButton.visibility = View.VISIBLE
        // Created after the player is set up. The fullscreen button rotates through it, and
        // onBackPressed reads its screenType.
        orientationUtils = OrientationUtils(this, videoPlayer)
        videoPlayer!!.fullscreenButton.setOnClickListener { orientationUtils!!.resolveByClick() }
        videoPlayer!!.setIsTouchWiget(true)
        videoPlayer!!.backButton.setOnClickListener { onBackPressed() }
        videoPlayer!!.startPlayLogic()
        deleteView?.setOnClickListener {
            try {
                val dialog: Dialog = AlertDialog.Builder(this)
                    .setTitle("提示").setCancelable(true)
                    .setMessage("确定删除短视频?")
                    .setPositiveButton("确定") { di, i ->
                        try {
                            // Deletes the file at the video path, then returns RESULT_OK so
                            // the caller can react to the removal.
                            FileUtil.deleteFile(videoUrl)
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        } catch (e: Exception) {
                            DebugUtil.printException(e)
                        }
                    }.setNegativeButton("取消") { dialog, id ->
                        dialog?.dismiss()
                    }.create()
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            } catch (e: Exception) {
                DebugUtil.printException(e)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // onPause and onResume depend on init having set videoPlayer in onCreate.
        videoPlayer!!.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer!!.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the players held by GSYVideoManager, then drops the orientation listener if one
        // was created.
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
    }

    override fun onBackPressed() {
        // In landscape, back clicks the fullscreen button to leave fullscreen and keeps the
        // activity open.
        if (orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer!!.fullscreenButton.performClick()
            return
        }
        // Clears the player callbacks before the activity is closed.
        videoPlayer!!.setVideoAllCallBack(null)
        super.onBackPressed()
    }
}
