/*
 * Plays one sound at a time as a toggle. Each play overload starts playback when the shared
 * playState flag is clear, and stops the current sound instead when the flag is set. playState
 * lives in the companion object, so every instance shares it, while each instance keeps its own
 * player and animation. Playback is prepared synchronously. A completion listener clears the flag
 * and releases the player, so the next call starts afresh. On an exception the catch blocks
 * release and drop the player and leave playState as it was.
 */
package com.selvoto.homeservicer.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.widget.ImageView

class MediaPlayUtil {
    /**
     * Null while idle. Each play overload sets it, and it is cleared on completion, on stop or on
     * failure.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Frame animation last built by the bitmap overload. It is replaced on each start there, so a
     * later stop acts on the one currently shown.
     */
    private var ad = AnimationDrawable()

    /**
     * 在线url播放
     * @param voicePath
     */
    @Synchronized
    fun play(voicePath: String?) {
        try {
            // A clear flag starts a new playback. A set flag turns this call into a stop.
            if (!playState) {
                mediaPlayer = MediaPlayer()
                // Set before setDataSource, so a second call arriving during playback takes the
                // stop branch.
                playState = true
                mediaPlayer!!.setDataSource(voicePath)
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
                // Runs when playback ends on its own. The flag check skips teardown if a stop
                // already cleared it.
                mediaPlayer!!.setOnCompletionListener { mp ->
                    if (playState) {
                        playState = false
                        mediaPlayer!!.stop()
                        mediaPlayer!!.release()
                        mediaPlayer = null
                    }
                }
            } else {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                    playState = false
                    return
                }
                // The flag was set but nothing is playing, for example after stopPlay. Only the
                // flag is cleared and no sound starts, so the next call will play.
                playState = false
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * 在线url播放,参数三是播放时更新的图片
     */
    @Synchronized
    fun play(voicePath: String?, imgs: IntArray?, iv: ImageView?) {
        try {
            if (!playState) {
                if (iv != null && null != imgs && imgs.size > 0) {
                    // imgs[1] is shown while playing, and imgs[0] is restored on completion or
                    // stop.
                    iv.setImageResource(imgs[1])
                }
                mediaPlayer = MediaPlayer()
                playState = true
                mediaPlayer!!.setDataSource(voicePath)
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
                mediaPlayer!!.setOnCompletionListener {
                    if (iv != null && null != imgs && imgs.size > 0) {
                        iv.setImageResource(imgs[0])
                    }
                    if (playState) {
                        playState = false
                        mediaPlayer!!.stop()
                        mediaPlayer!!.release()
                        mediaPlayer = null
                    }
                }
            } else {
                if (iv != null && null != imgs && imgs.size > 0) {
                    iv.setImageResource(imgs[0])
                }
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                    playState = false
                    return
                }
                playState = false
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * 在线url播放，播放时显示帧动画
     */
    @Synchronized
    fun play(voicePath: String?, bitmaps: Array<Bitmap?>?, iv: ImageView) {
        try {
            // True when there are bitmaps to animate. It gates both building and stopping the
            // animation.
            val isnull = bitmaps != null && bitmaps.size > 0
            if (!playState) {
                mediaPlayer = MediaPlayer()
                playState = true
                mediaPlayer!!.setDataSource(voicePath)
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
                if (isnull) {
                    ad = AnimationDrawable()
                    for (bitmap in bitmaps!!) {
                        val bd = BitmapDrawable(bitmap)
                        // Each frame shows for 300 ms. With 4 bitmaps one loop lasts 1200 ms, and
                        // it repeats until stopped because isOneShot is false.
                        ad.addFrame(bd, 300)
                    }
                    ad.isOneShot = false
                    iv.setImageDrawable(ad)
                    ad.start()
                }
                mediaPlayer!!.setOnCompletionListener {
                    if (playState) {
                        playState = false
                        ad.stop()
                    }
                    // Unlike the other overloads, this releases the player even when the flag was
                    // already clear.
                    it.release()
                    mediaPlayer = null
                }
            } else {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                    if (isnull) {
                        ad.stop()
                    }
                    playState = false
                    return
                }
                playState = false
                if (isnull) {
                    ad.stop()
                }
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Leaves playState untouched and releases the player, so the following play call only clears
     * the flag.
     */
    fun stopPlay() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * Shared tail of the Uri overload. It expects mediaPlayer to already hold a data source, and
     * it sets the flag only after start returns, so a failing prepare leaves the flag clear.
     */
    private fun play() {
        mediaPlayer!!.prepare()
        mediaPlayer!!.start()
        playState = true
        mediaPlayer!!.setOnCompletionListener {
            playState = false
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * 播放本地音频或默认铃声
     * @param context  上下文
     * @param soundUri 音频资源Uri
     */
    @Synchronized
    fun play(context: Context?, soundUri: Uri?) {
        try {
            if (!playState) {
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setDataSource(context!!, soundUri!!)
                play()
            } else {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                    playState = false
                    return
                }
                playState = false
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * 播放默认铃声
     * @param context
     */
    @Synchronized
    fun playDefaultRingtone(context: Context?) {
        // Goes through the same toggle, so calling this while a sound is playing stops it instead
        // of ringing.
        play(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    companion object {
        private var playState = false
    }

}
