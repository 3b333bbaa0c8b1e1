/*
 * Tests the same-city forum screen against the Forum test backend: paged city posts under a
 * locally added post, the notices tab and pull-to-refresh, praising from a list row and from the
 * detail screen, and the banner for unread replies kept in Room. Each test opens its own Forum
 * with use, which closes the server at the end. await() polls the app's threads and the main
 * looper, and shown() collects the visible text of a view tree.
 */
package com.selvoto.homeservicer.ui.me.samecity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.sqlite.chatMsg.ChatMsg
import com.selvoto.homeservicer.ui.me.samecity.bbs.BbsMessageActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.BbsDetailActivity
import com.selvoto.homeservicer.util.SPUtils
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SameCityActivityTest {

    private fun open() = Robolectric.buildActivity(SameCityActivity::class.java).setup().get()

    /**
     * Row index + 1 skips the list's first child view; getChildAt only reaches rows that are laid
     * out, which is why the praise test waits for the row as well as for the data.
     */
    private fun row(activity: SameCityActivity, index: Int) = activity.viewDataBinding.mlvBbs.getChildAt(index + 1)

    @Test
    fun cityPostsComeInPagesOfTenUnderTheLocallyAddedPostThenTheNoticesAndARefresh() = Forum().use { f ->
        SPUtils.put(MyApplication.mInstance, "addBbsPost", "{\"postid\":300,\"userid\":1001,\"content\":\"刚刚发表的帖子内容\"}")
        val activity = open()
        val list = activity.viewDataBinding.mlvBbs
        // 11 = the locally added post plus the first page of ten server posts, newest first: 111,
        // then 110.
        await { activity.bbsList!!.size == 11 }
        assertEquals("刚刚发表的帖子内容", activity.bbsList!![0].content)
        assertEquals(listOf(111L, 110L), activity.bbsList!!.subList(1, 3).map { it.postid })
        assertEquals("", SPUtils.get(MyApplication.mInstance, "addBbsPost", "x"))
        // Scrolling to the last item brings the footer into view; its "more" label is clicked to
        // load page two, which adds one post, 101.
        list.setSelection(list.count - 1)
        await { list.findViewById<TextView>(R.id.tv_pull_to_refresh_footer_text)?.text == "查看更多" }
        list.findViewById<TextView>(R.id.tv_pull_to_refresh_footer_text).performClick()
        await { activity.bbsList!!.size == 12 }
        assertEquals(101L, activity.bbsList!!.last().postid)

        // Tab 1 shows the notices: two at first, one of which contains the text checked below.
        activity.viewDataBinding.tabLayout.getTabAt(1)!!.select()
        await { activity.bbsList!!.size == 2 }
        assertTrue(shown(list).contains("端午节期间订单较多"))
        // A new notice on the server shows after pulling the list down.
        (f.server.state()["bbsPosts"] as MutableList<Any?>).add(HashMap(f.post(113)).apply { put("postid", 114L); put("content", "新的公告") })
        val t = SystemClock.uptimeMillis()
        // A down, two moves and an up with growing y, sent as raw touch events, make the pull-down
        // gesture; the new notice must then be first of three.
        val pull = listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 70f, MotionEvent.ACTION_UP to 400f)
        for ((action, y) in pull) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        }
        await { activity.bbsList!!.size == 3 }
        assertEquals("新的公告", activity.bbsList!![0].content)
    }

    @Test
    fun praiseAndUnpraiseFromTheListAndTheDetailReachTheServer() = Forum().use { f ->
        val activity = open()
        // The first page has to be loaded and row 1 (post 110) laid out before it can be clicked.
        await { activity.bbsList!!.size == 10 && row(activity, 1) != null }
        row(activity, 1).findViewById<View>(R.id.ll_bbs_praise).performClick()
        val count = { row(activity, 1).findViewById<TextView>(R.id.tv_bbs_praise_count).text.toString() }
        await { count() == "点赞(1)" }
        assertEquals(1L, f.post(110)["goodCount"])
        // Each praise is also logged in the server's bbsOps list with its type, post id and user
        // id.
        assertTrue(f.list("bbsOps").any { it["opType"] == "good" && it["postid"] == 110L && it["userid"] == 1001L })
        row(activity, 1).findViewById<View>(R.id.ll_bbs_praise).performClick()
        await { count() == "点赞(0)" }
        assertEquals(0L, f.post(110)["goodCount"])

        // The detail of the first post, opened from its row, which 王淑珍 has praised.
        row(activity, 0).findViewById<View>(R.id.ll_bbs_send).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BbsDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(BbsDetailActivity::class.java, intent).setup().get()
        val praise = { detail.findViewById<TextView>(R.id.tv_bbs_praise_count).text.toString() }
        await { praise() == "点赞(1)" }
        detail.findViewById<View>(R.id.ll_bbs_praise).performClick()
        await { praise() == "点赞(2)" }
        assertEquals(2L, f.post(111)["goodCount"])
        detail.findViewById<View>(R.id.ll_bbs_praise).performClick()
        await { praise() == "点赞(1)" }
        assertEquals(1L, f.post(111)["goodCount"])
    }

    @Test
    fun theReplyBannerOpensTheUnreadRepliesAndMarksThemRead() = Forum().use { f ->
        val dao = RoomManager.getInstance().getDB(MyApplication.mInstance).chatMsgDao()
        // Room disallows queries on the main thread by default, so the insert runs on a separate
        // thread and join() waits for it.
        thread { dao.insertChatMsgInfo(ChatMsg(userId = "1001", msgId = "m1", content = "王淑珍回复了你", read = "0", groupId = "12")) }.join()
        val activity = open()
        await { activity.viewDataBinding.llNewBbsCount.visibility == View.VISIBLE }
        assertEquals("1条新消息", activity.viewDataBinding.tvBbsCount.text.toString())

        activity.viewDataBinding.llNewBbsCount.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BbsMessageActivity::class.java.name, intent.component!!.className)
        val messages = Robolectric.buildActivity(BbsMessageActivity::class.java, intent).setup().get()
        // The banner shows one unread reply; opening it must mark the server notice read and the
        // Room row read as "1".
        await { shown(messages.viewDataBinding.lvBbsMessage).contains("欢迎欢迎，一起加油！") }
        assertEquals(true, f.list("bbsNotices")[0]["read"])
        var read = emptyList<String?>()
        // The Room query is repeated on a new thread on every poll, so read holds the latest
        // flags.
        await { thread { read = dao.getChatMsgListByUserId("1001", "12").map { it.read } }.join(); read == listOf("1") }
        assertEquals(listOf("1"), read)
        // Back on the forum screen, the banner is hidden once nothing is left unread.
        await { activity.viewDataBinding.llNewBbsCount.visibility == View.GONE }
        assertEquals(View.GONE, activity.viewDataBinding.llNewBbsCount.visibility)
    }
}
