/*
 * Robolectric tests for the post-writing screen cover text checks, tags and faces, album and
 * camera pictures, a recorded video, and the rule pages, all against the Forum fixture. Media
 * screens are chained by hand. Each launched intent is taken from
 * shadowOf(...).nextStartedActivity or nextStartedActivityForResult, the next activity is built
 * from it, and its result is fed back with receiveResult. Chosen pictures live in the shared
 * AlbumUtil.drr list, and the tests cycle the post screen through pause and resume so its grid
 * reflects the list. Gallery answers media queries so the album screens find two real PNG files.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.me.samecity.Forum
import com.selvoto.homeservicer.ui.me.samecity.await
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.BbsDetailActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util.AlbumUtil
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.image.ImageBucketActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.image.ImageGridActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.record.RecordVideoActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.ImagePreviewActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.VideoPlayerActivity
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.webview.WebviewActivity
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostBbsActivityTest {

    /** The phone's gallery: two pictures in the Camera folder. */
    class Gallery : ContentProvider() {
        /**
         * Each row holds four values, so the caller's projection must have four columns;
         * MatrixCursor rejects rows of any other length.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // Thumbnail queries get an empty cursor, so no picture has a thumbnail.
                if (uri.lastPathSegment != "thumbnails") {
                    // Gives ids 1 and 2, paths of files the test writes into the cache dir, bucket
                    // id "7" and bucket name "Camera".
                    listOf("a", "b").forEachIndexed { i, n -> addRow(arrayOf<Any>(i + 1L, File(context!!.cacheDir, "$n.png").path, "7", "Camera")) }
                }
            }
        /**
         * Returning true marks the provider as created.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * A 40×40 solid red PNG, so the picture later fetched back from the server can be checked by
     * pixel color.
     */
    private fun png(file: File) = file.outputStream().use {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /**
     * Returns the controller rather than the activity, so tests can drive pause and resume.
     */
    private fun open() = Robolectric.buildActivity(PostBbsActivity::class.java).setup()

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Taps the grid's add cell and then one option of the media menu. */
    private fun addMedia(post: PostBbsActivity, option: Int) {
        // The add cell is the grid's last cell. With two pictures the count is 3 and the add cell
        // is at position 2.
        post.viewDataBinding.gvUploadPhoto.performItemClick(null, post.viewDataBinding.gvUploadPhoto.adapter.count - 1, 0)
        // The media menu is a popup window; option is the view id of one of its rows.
        shadowOf(MyApplication.mInstance).latestPopupWindow.contentView.findViewById<View>(option).performClick()
    }

    @Test
    fun aTextPostWithATagAndAnEmojiIsSentAndKeptForTheList() = Forum().use { f ->
        val post = open().get()
        val text = post.viewDataBinding.etBbsPostMessage
        val send = post.findViewById<View>(R.id.tv_navbar_end)
        text.setText("今天活不多")
        // "今天活不多" has 5 characters, fewer than the 15 the screen requires.
        send.performClick()
        assertEquals("发言不满15个字没人点赞的哦", toast())
        text.setText("今天学会了一个#清洁小技巧，分享给大家看看")
        send.performClick()
        // Content containing '#' is refused.
        assertEquals("发言内容不能包含'#'字符", toast())
        // The fixture still holds its 13 posts; neither refused send stored anything.
        assertEquals(13, f.list("bbsPosts").size)

        text.setText("今天学会了一个清洁小技巧，分享给大家看看")
        post.viewDataBinding.btnAddFace.performClick()
        val pager = post.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_expression)
        await { pager.childCount > 0 }
        val page = pager.getChildAt(0) as GridView
        // Appends the first face's code to the text before sending.
        page.performItemClick(page.getChildAt(0), 0, 0)
        (post.viewDataBinding.mAutoNextLineLinearLayout.getChildAt(5) as TextView).performClick()
        // Without a location fix the address shows the default "未知".
        assertEquals("未知", post.viewDataBinding.tvBbsPostAddress.text.toString())
        send.performClick()
        // The screen finishes only after the server accepts the post.
        await { post.isFinishing }
        val stored = f.list("bbsPosts").last()
        // 114 is the id the fixture gives the new post. The content is compared with the whole box
        // text, face code included.
        assertEquals(listOf(114L, 1001L, "李秀兰", "#月嫂,#", "未知", "广州", text.text.toString()),
            listOf("postid", "userid", "username", "tags", "address", "city", "content").map { stored[it] })
        assertTrue(text.text.toString().contains("]"))
        // The new post is also saved as JSON in preferences under "addBbsPost".
        assertTrue(SPUtils.get(MyApplication.mInstance, "addBbsPost", "").toString().contains("\"postid\":114"))
    }

    @Test
    fun albumAndCameraPicturesArePreviewedDeletedAndSent() = Forum().use { f ->
        for (n in listOf("a", "b")) png(File(MyApplication.mInstance.cacheDir, "$n.png"))
        // Registers Gallery under the "media" authority, which MediaStore queries use, so image
        // lookups reach it.
        Robolectric.buildContentProvider(Gallery::class.java).create("media")
        val controller = open()
        val post = controller.get()
        addMedia(post, R.id.ll_choice_picture)
        val buckets = Robolectric.buildActivity(ImageBucketActivity::class.java, shadowOf(post).nextStartedActivity).setup().get()
        // Position 0 is the only bucket, "Camera".
        buckets.findViewById<GridView>(R.id.gridview).performItemClick(null, 0, 0)
        val pick = shadowOf(buckets).nextStartedActivityForResult
        val images = Robolectric.buildActivity(ImageGridActivity::class.java, pick.intent).setup().get()
        val cells = images.findViewById<GridView>(R.id.gridview)
        // The cells are filled asynchronously, so the test waits for both.
        await { cells.childCount == 2 }
        cells.getChildAt(0).performClick()
        cells.getChildAt(1).performClick()
        // Confirming writes both chosen paths into AlbumUtil.drr.
        images.findViewById<View>(R.id.btn_sure_choice).performClick()
        assertEquals(listOf("a.png", "b.png"), AlbumUtil.drr.map { File(it).name })
        // The picker's result goes back to the bucket screen, which then finishes itself.
        shadowOf(buckets).receiveResult(pick.intent, Activity.RESULT_OK, Intent())
        assertTrue(buckets.isFinishing)
        // Cycles the post screen so its grid picks up the new AlbumUtil.drr contents.
        controller.pause().resume()
        val grid = post.viewDataBinding.gvUploadPhoto
        // Two pictures plus the add cell make 3.
        await { grid.adapter.count == 3 }

        // The first picture previewed and deleted.
        grid.performItemClick(null, 0, 0)
        // Delivered as Android does, through a parcel (the preview gets its own copy of the list).
        val parcel = Parcel.obtain().apply { shadowOf(post).nextStartedActivity.writeToParcel(this, 0); setDataPosition(0) }
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        // The nav bar button asks to delete the current picture through a dialog fragment tagged
        // "CommoneDialog".
        preview.findViewById<View>(R.id.iv_nav_bar_call).performClick()
        await { preview.supportFragmentManager.findFragmentByTag("CommoneDialog") != null }
        val dialog = preview.supportFragmentManager.findFragmentByTag("CommoneDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming removes a.png from the shared list, leaving only b.png.
        assertEquals(listOf("b.png"), AlbumUtil.drr.map { File(it).name })
        controller.pause().resume()
        // One picture plus the add cell make 2.
        await { grid.adapter.count == 2 }

        // A photo from the camera, cropped square.
        shadowOf(MyApplication.mInstance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers an activity for the capture intent, so it has a handler to resolve.
        shadowOf(post.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        addMedia(post, R.id.ll_take_picture)
        val shot = shadowOf(post).nextStartedActivityForResult
        // Writes the photo where the capture intent's EXTRA_OUTPUT points: the app's pictures dir,
        // named by the URI's last segment.
        png(File(post.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!))
        // The result carries no data because the photo is read from the output file.
        shadowOf(post).receiveResult(shot.intent, Activity.RESULT_OK, null)
        val crop = shadowOf(post).nextStartedActivityForResult
        // UCrop runs on the photo, and its result code and intent are passed back to the post
        // screen.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(post).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // One album picture plus one cropped photo make 2 entries.
        assertEquals(2, AlbumUtil.drr.size)
        controller.pause().resume()
        await { grid.adapter.count == 3 }

        post.findViewById<View>(R.id.tv_navbar_end).performClick()
        await { post.isFinishing }
        // The server stores the attachments as one comma-separated string of upload paths, one per
        // picture.
        val attachments = f.list("bbsPosts").last()["attachments"].toString().split(",")
        assertEquals(2, attachments.size)
        assertTrue(attachments[0], attachments[0].startsWith("upload/bbs/"))

        // The post's first picture, opened from its detail, comes back from the stand-in into the pager.
        val made = f.list("bbsPosts").last()["postid"]
        val detail = Robolectric.buildActivity(BbsDetailActivity::class.java,
            Intent(MyApplication.mInstance, BbsDetailActivity::class.java).putExtra("originPostId", "$made")).setup().get()
        val pictures = detail.findViewById<GridView>(R.id.mgv_bbs_send)
        // Both uploaded pictures are listed before the first is tapped.
        await { pictures.childCount == 2 }
        pictures.performItemClick(pictures.getChildAt(0), 0, 0)
        val pager = Robolectric.buildActivity(ImagePreviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val photo = pager.viewDataBinding.imagebrowserSvpPager.getChildAt(0) as ImageView
        // The image is loaded asynchronously into the pager page.
        await { photo.drawable != null }
        val red = (photo.drawable as BitmapDrawable).bitmap.getPixel(20, 20)
        // The center pixel must still be red within small tolerances, which shows the bytes sent
        // are the bytes served back.
        assertTrue(Integer.toHexString(red), Color.red(red) > 0xF0 && Color.green(red) < 0x10 && Color.blue(red) < 0x10)
    }

    @Test
    fun aRecordedVideoIsAttachedPlayedAndDeleted() = Forum().use {
        // The recorder needs camera, audio and storage permissions granted before it starts
        // capture.
        shadowOf(MyApplication.mInstance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val post = open().get()
        addMedia(post, R.id.ll_video)
        val record = shadowOf(post).nextStartedActivityForResult
        // The post screen starts the recorder with request code 3.
        assertEquals(3, record.requestCode)
        val recorder = Robolectric.buildActivity(RecordVideoActivity::class.java, record.intent).setup().get()
        // The recorder itself launches a capture intent with an EXTRA_OUTPUT file.
        val camera = shadowOf(recorder).nextStartedActivityForResult
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A small file written at the output location plays the part of the captured video.
        File(recorder.getExternalFilesDir(Environment.DIRECTORY_MOVIES), output.lastPathSegment!!).writeBytes(ByteArray(64))
        shadowOf(recorder).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // The recorder's result is handed on to the post screen.
        shadowOf(post).receiveResult(record.intent, shadowOf(recorder).resultCode, shadowOf(recorder).resultIntent)
        // An attached video is shown in place of the picture grid.
        assertEquals(View.VISIBLE, post.viewDataBinding.ivAddVideo.visibility)
        assertEquals(View.GONE, post.viewDataBinding.gvUploadPhoto.visibility)

        post.viewDataBinding.ivAddVideo.performClick()
        // The player is started for a result so the post screen learns about a deletion.
        val play = shadowOf(post).nextStartedActivityForResult
        assertEquals(VideoPlayerActivity::class.java.name, play.intent.component!!.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, play.intent).setup().get()
        // Deleting asks for confirmation in an AlertDialog, which the next line confirms.
        player.findViewById<View>(R.id.iv_delete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { player.isFinishing }
        // The player's result tells the post screen that the video was removed, and the screen
        // restores the grid.
        shadowOf(post).receiveResult(play.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        assertEquals(View.GONE, post.viewDataBinding.ivAddVideo.visibility)
        assertEquals(View.VISIBLE, post.viewDataBinding.gvUploadPhoto.visibility)
    }

    @Test
    fun theForumRulesAndTheHowToSharePageOpenInTheWebView() = Forum().use { f ->
        val post = open().get()
        // The rules row opens the web view with a page on the fixture server.
        post.viewDataBinding.llBbsRule.performClick()
        val rules = shadowOf(post).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, rules.component!!.className)
        val url = rules.getStringExtra("webview_url")!!
        assertTrue(url, url.endsWith("/bangjie/bbs/bbs_manage_rule.html"))
        // The fixture server really serves the rules page at that path.
        assertTrue(URL(f.server.baseUrl() + "/bangjie/bbs/bbs_manage_rule.html").readText().contains("<h1>同城帮姐管理规则</h1>"))
        post.viewDataBinding.tvHowToShare.performClick()
        // The how-to-share row points to an external https page rather than the fixture server.
        assertTrue(shadowOf(post).nextStartedActivity.getStringExtra("webview_url")!!.startsWith("https://mp.weixin.qq.com/s?"))
    }
}
