/*
 * Exercises the chat message DAO on a bare Application. It writes rows the way a received push
 * would and reads them back through blocking calls and LiveData queries. Blocking calls go through
 * io on a single worker thread because Room refuses the main thread. LiveData results are
 * collected by value, which drains the main looper until a value arrives. Each test uses its own
 * user id, so rows left by the other test do not change its counts.
 */
package com.selvoto.homeservicer.sqlite.chatMsg

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.entity.mobilePush.ServTalkMsg
import com.selvoto.homeservicer.sqlite.RoomManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMsgDaoTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dao = RoomManager.instance.getDB(app).chatMsgDao()

    /** RoomManager enables multi-instance invalidation; Robolectric binds its service only when told which. */
    @OptIn(ExperimentalRoomApi::class)
    @Before
    fun bindRoomInvalidationService() {
        val binder = Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MultiInstanceInvalidationService::class.java), binder)
    }

    /** Room refuses the main thread, so DAO calls run on another thread as in the app. */
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * Blocks the caller until the worker finishes, and rethrows any DAO exception wrapped in an
     * ExecutionException.
     */
    private fun <T> io(block: () -> T): T = worker.submit(block).get()

    /**
     * Observes forever and idles the main looper up to 500 times, 10 ms apart. It returns null if
     * no value arrives.
     */
    private fun <T> value(live: LiveData<T>): T? {
        var result: T? = null
        live.observeForever { result = it }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result != null) return result
            Thread.sleep(10)
        }
        return result
    }

    /** The row MessageReceiveViewModel.isExitChatMsg writes for a new push. */
    private fun receive(user: String, msgId: Long, group: String, title: String) = io {
        // Skips the insert when a row for this user and msgId already exists, so a repeated push
        // leaves one row.
        if (dao.isChatMsgExist(user, msgId.toString()) == 0) {
            val content = """{"msg_id":$msgId,"group":"$group","title":"$title","store":1}"""
            dao.insertChatMsgInfo(ChatMsg(userId = user, msgId = msgId.toString(), content = content, read = "0", groupId = group))
        }
    }

    @Test
    fun pushedMessagesReachTheMessageTabAndTheirList() {
        val user = "7001"
        receive(user, 1, "11", "新订单")
        receive(user, 2, "11", "订单取消")
        // Duplicate of message 2, dropped by the existence check in receive.
        receive(user, 2, "11", "订单取消")
        receive(user, 3, "10", "系统通知")

        assertEquals(1, io { dao.isChatMsgExist(user, "2") })
        assertEquals("11", io { dao.getChatMsgData(user, "2") }.groupId)
        // Group 11 holds two unread rows. getNewCount with read flag 0 counts all three rows
        // across groups 11 and 10.
        assertEquals(2, value(dao.getChatMsgNew(user, "11")))
        assertEquals(3, value(dao.getNewCount(user, "0")))
        // The latest msgId in group 11, returned as a string.
        assertEquals("2", value(dao.getChatMsgListByUserIdLimit(user, "11")))

        // ChatSystemActivity reads a page as a JSON array of ServTalkMsg.
        val page = io { dao.getChatMsgListByUserId(user, "11", 10, 0) }
        // The page's toString is parsed as JSON, and the titles come back newest first.
        val msgs: List<ServTalkMsg> = Gson().fromJson(page.toString(), object : TypeToken<List<ServTalkMsg>>() {}.type)
        assertEquals(listOf("订单取消", "新订单"), msgs.map { it.title })
        // Limit 1 with offset 1 returns a single row.
        assertEquals(1, io { dao.getChatMsgListByUserId(user, "11", 1, 1) }.size)
    }

    @Test
    fun readingAGroupClearsItsUnreadAndDeletingEmptiesOnlyIt() {
        val user = "7002"
        receive(user, 11, "12", "回复")
        receive(user, 12, "13", "长单")

        // CustomerServiceViewModel.getChatMsgListByUserId marks the opened group read.
        io { dao.getChatMsgListByUserId(user, "12").forEach { it.read = "1"; dao.updateChatMsgData(it) } }
        // Marking group 12 read leaves group 13's unread count at 1.
        assertEquals(0, value(dao.getChatMsgNew(user, "12")))
        assertEquals(1, value(dao.getChatMsgNew(user, "13")))

        // Deletes only group 13 for this user, so group 12's row remains.
        io { dao.deleteChatMsgByUserId(user, "13") }
        assertEquals(0, io { dao.getChatMsgListByUserId(user, "13") }.size)
        assertEquals(1, io { dao.getChatMsgListByUserId(user, "12") }.size)
    }
}
