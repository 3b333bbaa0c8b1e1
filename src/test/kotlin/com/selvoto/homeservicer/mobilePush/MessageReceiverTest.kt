/*
 * Drives MessageReceiver through Tencent push callbacks built from JSON payloads for user 7101. It
 * checks what lands in the Room chat table, what is spoken and which screens open. Each test signs
 * in through SPUtils and points Constants.baseURL at a local BackendServer, then restores the
 * saved URL afterwards. The receiver writes rows on its own thread, so the assertions poll the DAO
 * from a worker thread instead of reading once. Clicked pushes are stored read and dismissed ones
 * unread. The last test checks that the main screen binds the push account and city tag and that
 * logout unbinds the account.
 */
package com.selvoto.homeservicer.mobilePush

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import backend.BackendServer
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.bindRoomInvalidationService
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemActivity
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.ui.me.logout
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.webview.WebviewActivity
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushManager
import com.tencent.android.tpush.XGPushShowedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.concurrent.Executors

/** A push as Tencent push delivers it: the receiver is called with the notification's customContent. */
@RunWith(RobolectricTestRunner::class)
class MessageReceiverTest {
    private val app = MyApplication.mInstance
    private val dao get() = RoomManager.instance.getDB(app).chatMsgDao()
    private val receiver = MessageReceiver()
    /**
     * Port 0 lets the server pick a free port, which server.baseUrl() then reports.
     */
    private val server = BackendServer.start(0)
    /**
     * Saved so stopServer can restore the global base URL that signIn overwrites.
     */
    private val baseUrl = Constants.baseURL

    @Before
    fun signIn() {
        // Room's multi-instance invalidation service must be bound before the DAO is used under
        // Robolectric.
        bindRoomInvalidationService(app)
        SPUtils.put(app, "user_id", "7101")
        SPUtils.put(app, "USER_CITY", "广州")
        Constants.baseURL = server.baseUrl()
    }

    @After
    fun stopServer() {
        server.stop()
        Constants.baseURL = baseUrl
    }

    /**
     * The outer content field carries the message as an escaped JSON string, so the message is
     * JSON nested inside JSON. For id 1 the ttsText is the fixed prefix followed by 1, which is
     * the text the first test expects to be spoken.
     */
    private fun push(id: Long, group: String, msgType: String = "text", url: String = "") =
        """{"content":"{\"store\":1,\"msg_id\":$id,\"group\":\"$group\",\"msgType\":\"$msgType\",\"url\":\"$url\",\"title\":\"新订单\",\"ttsText\":\"您有新订单$id\"}"}"""

    /** The receiver stores on its own thread; the row's read flag once it is there (null = none). */
    private fun readFlag(id: Long, wanted: String? = null): String? {
        var flag: String? = null
        // Up to 300 tries 20 ms apart, about six seconds, before returning whatever was read last.
        repeat(300) {
            flag = Executors.newSingleThreadExecutor().submit<String?> {
                // isChatMsgExist returns a count, and 0 means no row yet, which becomes null here.
                if (dao.isChatMsgExist("7101", "$id") == 0) null else dao.getChatMsgData("7101", "$id").read
            }.get()
            // With wanted set, polling goes on until the flag changes, as when a dismissed push
            // rewrites a row that was first stored read.
            if (flag != null && (wanted == null || flag == wanted)) return flag
            Thread.sleep(20)
        }
        return flag
    }

    @Test
    fun aShownPushIsStoredUnreadOnceAndSpokenWhileVoiceIsOn() {
        app.initThirdSDK() // as the main screen does
        receiver.onNotificationShowedResult(app, XGPushShowedResult(push(1, "11")))
        assertEquals("0", readFlag(1))
        // Speech is checked only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle()
        val tts: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertEquals("您有新订单1", shadowOf(tts).lastSpokenText)
        // The same msg_id again must not add a second row. The sleep gives the receiver's thread
        // time to finish before group 11 is counted.
        receiver.onNotificationShowedResult(app, XGPushShowedResult(push(1, "11")))
        Thread.sleep(200)
        assertEquals(1, Executors.newSingleThreadExecutor().submit<Int> { dao.getChatMsgListByUserId("7101", "11").size }.get())

        // With the voice setting off, the next push is still stored, but the last spoken text
        // stays that of message 1.
        SPUtils.put(app, "OPEN_SPEAK", false)
        receiver.onNotificationShowedResult(app, XGPushShowedResult(push(2, "10")))
        assertEquals("0", readFlag(2))
        assertEquals("您有新订单1", shadowOf(tts).lastSpokenText)
        // A payload whose content is no JSON is dropped; a group outside 10-13 is not stored.
        receiver.onNotificationShowedResult(app, XGPushShowedResult("""{"content":"hello"}"""))
        receiver.onNotificationShowedResult(app, XGPushShowedResult(push(3, "99")))
        Thread.sleep(200)
        assertEquals(0, Executors.newSingleThreadExecutor().submit<Int> { dao.isChatMsgExist("7101", "3") }.get())
    }

    @Test
    fun aClickedPushOpensItsPageAndIsStoredReadADismissedOneUnread() {
        // A NotificationAction.clicked result stores the message with read flag 1.
        receiver.onNotificationClickedResult(app, XGPushClickedResult(push(5, "10", "web_page", "/bangjie/agreement.html"), NotificationAction.clicked.type))
        assertEquals("1", readFlag(5))
        // The main screen, started with the push, opens its page, or the notices for a text push.
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("customContent", push(5, "10", "web_page", "/bangjie/agreement.html"))).setup()
        // nextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // the next start.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, next.component?.className)
        assertEquals("/bangjie/agreement.html", next.getStringExtra("webview_url"))
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("customContent", push(6, "10", "text"))).setup()
        assertEquals(ChatSystemActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Tapped while the main screen is in front, the screen itself opens them.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        receiver.onNotificationClickedResult(app, XGPushClickedResult(push(7, "10", "web_page", "/bangjie/agreement.html"), NotificationAction.clicked.type))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WebviewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        receiver.onNotificationClickedResult(app, XGPushClickedResult(push(8, "10", "text"), NotificationAction.clicked.type))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChatSystemActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Deleting the notification for message 5 rewrites its row as unread, so readFlag waits
        // for 0 instead of taking the earlier 1.
        receiver.onNotificationClickedResult(app, XGPushClickedResult(push(5, "10"), NotificationAction.delete.type))
        assertEquals("0", readFlag(5, "0"))
    }

    @Test
    fun theMainScreenBindsThePushAccountAndCityAndLogoutClearsTheAccount() {
        // Idling lets the main screen finish registering with the push SDK before its static state
        // is read.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MyApplication.deviceToken!!.isNotEmpty())
        assertEquals(listOf("7101"), pushAccounts().map { it.accountName })
        @Suppress("UNCHECKED_CAST")
        val tags = XGPushManager::class.java.getDeclaredField("tags").apply { isAccessible = true }.get(null) as Set<String>
        assertTrue("广州" in tags)
        logout(main)
        assertEquals(0, pushAccounts().size)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /**
     * The accounts bound to the push SDK, read from its private static list. Logout is expected to
     * empty this list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pushAccounts() =
        XGPushManager::class.java.getDeclaredField("accounts").apply { isAccessible = true }.get(null) as List<XGPushManager.AccountInfo>
}
