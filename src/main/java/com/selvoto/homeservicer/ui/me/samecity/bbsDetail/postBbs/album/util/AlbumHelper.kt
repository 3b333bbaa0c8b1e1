/*
 * Single shared instance that needs init before use. getImagesBucketList runs two MediaStore
 * queries, maps each image id to its thumbnail path and groups images by bucket id. It caches the
 * resulting list until a refresh is requested.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util

import android.content.Context
import android.provider.MediaStore
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean.ImageBucket
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean.ImageItem

/**
 * Reads the device's images through MediaStore, grouped by folder, newest first.
 */
class AlbumHelper private constructor() {

    private var context: Context? = null
    private var bucketList: List<ImageBucket>? = null

    fun init(context: Context) {
        // Keeps only the application context, so the shared instance holds on to no activity.
        this.context = context.applicationContext
    }

    @Suppress("DEPRECATION")
    fun getImagesBucketList(refresh: Boolean): List<ImageBucket> {
        bucketList?.let { if (!refresh) return it }
        // Throws if init was never called.
        val resolver = context!!.contentResolver
        val thumbnails = HashMap<Long, String?>()
        resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA), null, null, null)?.use {
            while (it.moveToNext()) thumbnails[it.getLong(0)] = it.getString(1)
        }
        val buckets = LinkedHashMap<String, ImageBucket>()
        resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) {
                // Images with a null bucket id share the empty key, and a folder takes its name
                // from its first image. Since rows arrive newest first, folders end up ordered by
                // their newest image.
                val bucket = buckets.getOrPut(it.getString(2) ?: "") { ImageBucket(it.getString(3)) }
                bucket.imageList.add(ImageItem(it.getString(1), thumbnails[it.getLong(0)]))
            }
        }
        return ArrayList(buckets.values).also { bucketList = it }
    }

    companion object {
        private val helper = AlbumHelper()

        @JvmStatic
        fun getHelper(): AlbumHelper = helper
    }
}
