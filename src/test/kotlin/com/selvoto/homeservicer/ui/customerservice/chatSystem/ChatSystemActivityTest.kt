/*
 * Tests ChatSystemActivity opened with type llOrderMsg over twelve order notices in group 11 plus
 * one row in group 10, all for user 7301. The list loads ten rows at a time between a pull-down
 * header and a footer, and a refresh loads the rest. The clear button asks for confirmation before
 * deleting group 11 only. DAO access runs on the single io executor because Room refuses the main
 * thread.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.bindRoomInvalidationService
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.sqlite.chatMsg.ChatMsg
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ChatSystemActivityTest {
    private val app = MyApplication.mInstance
    private val io = Executors.newSingleThreadExecutor()
    private val dao get() = RoomManager.instance.getDB(app).chatMsgDao()

    /**
     * Retries up to 300 times, sleeping 20 ms and draining the main looper between checks. After
     * success the remaining passes do nothing, and it returns even if done never holds.
     */
    private fun poll(done: () -> Boolean) =
        repeat(300) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun theOrderNoticesComeInPagesOfTenOpenTheirPageAndClear() {
        bindRoomInvalidationService(app)
        SPUtils.put(app, "user_id", "7301")
        io.submit {
            for (id in 1..12) {
                // Message 12 is a web page, 11 has a JSON null type and the rest are text, so the
                // newest two cover the web page row and the untyped row.
                val type = when (id) { 12 -> "\"web_page\""; 11 -> "null"; else -> "\"text\"" }
                val content = """{"store":1,"msg_id":$id,"group":"11","msgType":$type,"url":"/bangjie/agreement.html","title":"订单$id","content":"第${id}条","msg_time":"2026-01-02 10:00:00"}"""
                dao.insertChatMsgInfo(ChatMsg(userId = "7301", msgId = "$id", content = content, read = "0", groupId = "11"))
            }
            // A group 10 row that clearing group 11 must leave alone.
            dao.insertChatMsgInfo(ChatMsg(userId = "7301", msgId = "20", content = "{}", read = "0", groupId = "10"))
        }.get()

        val activity = Robolectric.buildActivity(ChatSystemActivity::class.java,
            Intent(app, ChatSystemActivity::class.java).putExtra("type", "llOrderMsg")).setup().get()
        val lv = activity.findViewById<ListView>(R.id.lv_system_msg)
        poll { lv.adapter.count > 2 }
        assertEquals("订单通知", activity.findViewById<TextView>(R.id.tv_nav_bar_title).text.toString())
        assertEquals(1 + 10 + 1, lv.adapter.count) // the pull-down head, ten rows and the footer, newest first
        // The newest is a web page row: tapping it opens the page.
        lv.adapter.getView(1, null, lv).performClick()
        assertEquals("/bangjie/agreement.html", shadowOf(app).nextStartedActivity.getStringExtra("webview_url"))
        // The web page row's view, recycled for the next message, which has no type, shows that message's text.
        val row = lv.adapter.getView(2, lv.adapter.getView(1, null, lv), lv)
        assertEquals("第11条", row.findViewById<TextView>(R.id.tv_notice_content).text.toString())
        assertEquals(android.view.View.GONE, row.findViewById<TextView>(R.id.tv_notice_title).visibility)

        // Calling onRefresh directly triggers the next load, and the adapter count settles at 12.
        activity.onRefresh()
        poll { lv.adapter.count == 12 }
        assertEquals(12, lv.adapter.count)

        // Clearing asks first, then removes this group only.
        activity.findViewById<android.view.View>(R.id.iv_nav_bar_call).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation is a DialogFragment registered under the tag CommoneDialog, spelled as
        // it stands.
        val dialog = activity.supportFragmentManager.findFragmentByTag("CommoneDialog") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        // Waits until the deletion, which runs off the main thread, has emptied group 11.
        poll { io.submit<Int> { dao.getChatMsgListByUserId("7301", "11").size }.get() == 0 }
        assertEquals(0, io.submit<Int> { dao.getChatMsgListByUserId("7301", "11").size }.get())
        assertEquals(1, io.submit<Int> { dao.getChatMsgListByUserId("7301", "10").size }.get())
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        // With group 11 empty, a second tap shows the nothing-to-delete toast instead.
        activity.findViewById<android.view.View>(R.id.iv_nav_bar_call).performClick()
        assertEquals("暂时没有消息可以删除哦", ShadowToast.getTextOfLatestToast())
    }
}
