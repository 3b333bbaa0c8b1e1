/*
 * A unit test checks that AlbumHelper groups the media store's image rows into buckets by folder
 * and joins thumbnails by image id. Media, registered under the "media" authority, answers
 * thumbnail queries with one row for image 2 and any other query with three images in two folders.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumHelperTest {

    /** The device's media store: three images in two folders, one with a thumbnail. */
    class Media : ContentProvider() {
        /**
         * The columns come from the caller's projection; rows must match its length or
         * MatrixCursor throws.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            if (uri.lastPathSegment == "thumbnails") {
                // A thumbnail row for image id 2 only, the Screenshots picture.
                cursor.addRow(arrayOf<Any>(2L, "/sdcard/DCIM/.thumbnails/2.jpg"))
            } else {
                // Rows are id, path, bucket id and bucket name; both Camera rows share bucket id
                // "11".
                cursor.addRow(arrayOf<Any>(3L, "/sdcard/DCIM/Camera/c.jpg", "11", "Camera"))
                cursor.addRow(arrayOf<Any>(2L, "/sdcard/Pictures/Screenshots/b.png", "12", "Screenshots"))
                cursor.addRow(arrayOf<Any>(1L, "/sdcard/DCIM/Camera/a.jpg", "11", "Camera"))
            }
            return cursor
        }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun imagesAreGroupedByFolderWithTheirThumbnails() {
        // Registers Media under the "media" authority, so the helper's MediaStore queries reach
        // it.
        Robolectric.buildContentProvider(Media::class.java).create("media")
        val helper = AlbumHelper.getHelper()
        // The helper is initialised with a context before any query.
        helper.init(ApplicationProvider.getApplicationContext())

        val buckets = helper.getImagesBucketList(true)

        // Expects two buckets, in the order Camera then Screenshots.
        assertEquals(listOf("Camera", "Screenshots"), buckets.map { it.bucketName })
        assertEquals(2, buckets[0].count)
        // The Camera images keep cursor order, c.jpg before a.jpg, and the count matches.
        assertEquals(listOf("/sdcard/DCIM/Camera/c.jpg", "/sdcard/DCIM/Camera/a.jpg"), buckets[0].imageList.map { it.imagePath })
        // c.jpg (id 3) has no thumbnail row, so its thumbnail path stays null.
        assertNull(buckets[0].imageList[0].thumbnailPath)
        // b.png is matched to its thumbnail through id 2.
        assertEquals("/sdcard/DCIM/.thumbnails/2.jpg", buckets[1].imageList[0].thumbnailPath)
    }
}
