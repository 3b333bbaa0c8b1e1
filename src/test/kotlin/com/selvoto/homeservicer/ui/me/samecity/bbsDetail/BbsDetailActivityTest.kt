/*
 * Robolectric tests drive the forum post detail screen against a Forum fixture whose stored rows,
 * read back with list(name) and post(id), are checked after each action. Every test runs inside
 * Forum().use, so the fixture is closed even when an assertion fails. open starts the screen with
 * the post id as an extra and blocks until the comment list shows the expected text, because the
 * post loads asynchronously. The tests act through views or by calling onContextItemSelected and
 * onItemLongClick directly. They then wait with await for a toast or list text before comparing
 * the fixture's maps with what the screen sent.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.me.samecity.Forum
import com.selvoto.homeservicer.ui.me.samecity.await
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.ImagePreviewActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.VideoPlayerActivity
import com.selvoto.homeservicer.ui.me.samecity.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BbsDetailActivityTest {

    /** The detail as a reply notice opens it: by post id, loaded from the server. */
    private fun open(postId: Long, shows: String): BbsDetailActivity {
        // The post id is passed as a String extra under "originPostId", built from the Long by
        // string interpolation.
        val intent = Intent(MyApplication.mInstance, BbsDetailActivity::class.java).putExtra("originPostId", "$postId")
        // setup() takes the activity through create, start and resume, so the load request has
        // already been issued when get() returns.
        val activity = Robolectric.buildActivity(BbsDetailActivity::class.java, intent).setup().get()
        // Returning before the expected text appears would let later steps use row positions of a
        // list that is still empty.
        await { shown(activity.viewDataBinding.lvBbsComment).contains(shows) }
        return activity
    }

    /**
     * Yields null when no toast has been shown yet, so a comparison with a text fails instead of
     * throwing.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun thePostItsCommentsAndPraisersComeFromTheServer() = Forum().use {
        // This comment belongs to post 111; seeing it means the post, its comments and its
        // praisers have all arrived.
        val detail = open(111, "欢迎欢迎，一起加油！")
        val screen = shown(detail.viewDataBinding.lvBbsComment)
        assertTrue(screen, screen.contains("第一次在同城帮姐发言，请各位姐妹多多关照。"))
        // The count labels show one comment and one praise for post 111 before the test changes
        // anything.
        assertTrue(screen, screen.contains("王淑珍") && screen.contains("评论(1)") && screen.contains("点赞(1)"))
        // The praiser row is shown because the post has at least one praiser.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_bbs_praise_detail).visibility)

        // Id 999 has no post, so there is no list text to wait for; the test waits for the
        // not-found toast instead.
        Robolectric.buildActivity(BbsDetailActivity::class.java,
            Intent(MyApplication.mInstance, BbsDetailActivity::class.java).putExtra("originPostId", "999")).setup()
        await { toast() == "帖子不存在或已删除" }
        assertEquals("帖子不存在或已删除", toast())
    }

    @Test
    fun aCommentWithAnEmojiAndAReplyToAnotherWorker() = Forum().use { f ->
        val detail = open(111, "欢迎欢迎，一起加油！")
        val input = detail.findViewById<EditText>(R.id.et_bbs_comment_message)
        // Opens the emoji panel, which must become visible before a face can be picked.
        detail.viewDataBinding.btnAddFace.performClick()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_expression).visibility)
        val pager = detail.findViewById<ViewPager>(R.id.vp_expression)
        // The pager builds its pages lazily, so the test waits until at least one page exists
        // before reading child 0.
        await { pager.childCount > 0 }
        val page = pager.getChildAt(0) as GridView
        // Picking the first face inserts a bracketed code. The test checks only the brackets, not
        // the code's text.
        page.performItemClick(page.getChildAt(0), 0, 0)
        input.append("谢谢姐妹")
        val sent = input.text.toString()
        // For example "[code]谢谢姐妹": the face code comes first, then the appended words.
        assertTrue(sent, sent.startsWith("[") && sent.endsWith("]谢谢姐妹"))
        detail.viewDataBinding.btnBbsCommentSend.performClick()
        // The count rises from 1 to 2 only after the server accepts the comment and the list
        // reloads.
        await { shown(detail.viewDataBinding.lvBbsComment).contains("评论(2)") }
        val mine = f.list("bbsOps").last()
        // The last stored op is the new comment, sent by worker 1001 with the exact input text,
        // face code included.
        assertEquals(listOf("comment", 1001L, sent), listOf(mine["opType"], mine["userid"], mine["opContent"]))
        assertEquals(2L, f.post(111)["commentCount"])
        // A successful send empties the input box.
        assertEquals("", input.text.toString())

        // Tapping 王淑珍's comment (the list's rows: pull head, post, then the comments, newest first).
        val list = detail.viewDataBinding.lvBbsComment
        // Rows are pull head 0, post 1, the new comment 2, and the older comment 3, so position 3
        // is the earlier commenter.
        list.performItemClick(null, 3, 0)
        // The hint now names the replied commenter, and the next send carries that reply target.
        assertEquals("回复王淑珍:", input.hint.toString())
        input.setText("好的")
        detail.viewDataBinding.btnBbsCommentSend.performClick()
        await { f.list("bbsOps").last()["opContent"] == "好的" }
        assertEquals("王淑珍", f.list("bbsOps").last()["replyUserName"])
        // The reply target's id is stored as the string "1003", unlike userid, which is a Long.
        assertEquals("1003", f.list("bbsOps").last()["replyUserId"])
        await { shown(list).contains("评论(3)") }

        // An empty input is refused on the device, so the toast is checked at once without
        // awaiting.
        input.setText("")
        detail.viewDataBinding.btnBbsCommentSend.performClick()
        assertEquals("请输入内容", toast())
    }

    @Test
    fun aReplyShowsTheRepliedNameAndItsEmoji() = Forum().use {
        val detail = open(111, "欢迎欢迎，一起加油！")
        val list = detail.viewDataBinding.lvBbsComment
        // No comment has been added yet in this test, so position 2 is the only existing comment.
        list.performItemClick(null, 2, 0)
        detail.viewDataBinding.btnAddFace.performClick()
        val pager = detail.findViewById<ViewPager>(R.id.vp_expression)
        await { pager.childCount > 0 }
        val page = pager.getChildAt(0) as GridView
        page.performItemClick(page.getChildAt(0), 0, 0)
        val input = detail.findViewById<EditText>(R.id.et_bbs_comment_message)
        input.append("好的")
        val sent = input.text.toString()
        detail.viewDataBinding.btnBbsCommentSend.performClick()
        await { shown(list).contains("评论(2)") }
        // The new reply heads the comments (rows: pull head, post, then the comments).
        val reply = list.adapter.getView(2, null, list).findViewById<TextView>(R.id.tv_bbs_comment_content).text as Spanned
        // The row puts a space before the colon, unlike the input hint "回复王淑珍:".
        assertEquals("回复王淑珍 :$sent", reply.toString())
        // Exactly one ImageSpan means the bracketed face code was turned into a single image.
        assertEquals(1, reply.getSpans(0, reply.length, ImageSpan::class.java).size)
    }

    @Test
    fun collectingAPostOnceFromItsMenu() = Forum().use { f ->
        val detail = open(110, "收纳整理的关键是分类和标签")
        // Menu item 2 collects the post; the collection is confirmed by the toast and by the
        // stored row.
        detail.onContextItemSelected(RoboMenuItem(2))
        await { toast() == "已收藏" }
        assertEquals(listOf(1001L to 110L), f.list("bbsCollects").map { it["userid"] to it["postid"] })
        // A second collect is refused by the server, so the fixture still holds one row.
        detail.onContextItemSelected(RoboMenuItem(2))
        await { toast() == "已收藏过该帖子" }
        assertEquals(1, f.list("bbsCollects").size)
    }

    @Test
    fun reportingAPostAndACommentAndCopyingTheText() = Forum().use { f ->
        val own = open(111, "欢迎欢迎，一起加油！")
        // Item 3 copies the post text to the clipboard synchronously.
        own.onContextItemSelected(RoboMenuItem(3))
        val clip = MyApplication.mInstance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("第一次在同城帮姐发言，请各位姐妹多多关照。", clip.primaryClip!!.getItemAt(0).text.toString())
        // Item 4 reports the post. Reporting one's own post is refused on the device with an
        // immediate toast.
        own.onContextItemSelected(RoboMenuItem(4))
        assertEquals("自己的发言不可以举报哦", toast())
        // 王淑珍's comment: long-pressed, then 举报 and confirmed, twice.
        repeat(2) {
            // The long-press on position 2 selects that comment as the target before item 1
            // reports it.
            own.onItemLongClick(own.viewDataBinding.lvBbsComment, null, 2, 0)
            own.onContextItemSelected(RoboMenuItem(1))
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The first round must end with the success toast, the second with the
            // already-reported toast.
            await { toast() == if (it == 0) "已举报" else "您已举报过，请等待处理" }
        }
        assertEquals("您已举报过，请等待处理", toast())
        // Only one report row exists: kind comment, opid 1, author 1003 and reporter 1001. The
        // repeat did not store a duplicate.
        assertEquals(listOf(listOf("comment", 1L, 1003L, 1001L)),
            f.list("bbsTipOffs").map { listOf(it["kind"], it["opid"], it["userid"], it["whistleBlowerId"]) })

        // Post 110 belongs to user 1011, not the current worker, so reporting it is allowed.
        val other = open(110, "收纳整理的关键是分类和标签")
        other.onContextItemSelected(RoboMenuItem(4))
        await { f.list("bbsTipOffs").size == 2 }
        // A post report stores postid and the reporter's name where a comment report stores opid
        // and the reporter's id.
        assertEquals(listOf("post", 110L, 1011L, "李秀兰"), f.list("bbsTipOffs")[1].let { listOf(it["kind"], it["postid"], it["userid"], it["whistleBlowerName"]) })
    }

    @Test
    fun thePicturesOpenInThePagerAndTheVideoInThePlayer() = Forum().use { f ->
        val pictures = open(104, "分享一个煲汤小技巧")
        // The post's pictures are shown in this grid; tapping a cell opens the preview.
        val grid = pictures.findViewById<GridView>(R.id.mgv_bbs_send)
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        val preview = shadowOf(pictures).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        // The picture path is passed exactly as stored, without the server base.
        assertEquals(arrayListOf("upload/bbs/pic_104.png"), preview.getStringArrayListExtra("imageUrl"))
        val pager = Robolectric.buildActivity(ImagePreviewActivity::class.java, preview).setup().get()
        // One picture gives one pager page.
        assertEquals(1, pager.viewDataBinding.imagebrowserSvpPager.adapter!!.count)

        // A post with a video, as the server holds one.
        (f.post(106) as MutableMap<String, Any?>)["extString"] = "{videoUrl=upload/bbs/video_106.mp4, videoThumbnailUrl=upload/bbs/video_106.jpg}"
        // The fixture's post is edited before opening, so the load sees the video fields.
        val video = open(106, "擦玻璃用报纸加一点白醋")
        video.findViewById<View>(R.id.fl_video).performClick()
        val play = shadowOf(video).nextStartedActivity
        // Unlike picture paths, the video and thumbnail paths reach the player prefixed with the
        // server base and a slash.
        assertEquals(f.server.baseUrl() + "/upload/bbs/video_106.mp4", play.getStringExtra("videoUrl"))
        assertEquals(f.server.baseUrl() + "/upload/bbs/video_106.jpg", play.getStringExtra("mVideoThumbnailUrl"))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, play).setup().get()
        assertEquals(f.server.baseUrl() + "/upload/bbs/video_106.mp4", player.videoUrl)
        // The delete button is hidden when the player is opened from a detail screen.
        assertEquals(View.GONE, player.findViewById<View>(R.id.iv_delete).visibility)
    }
}
