/*
 * Tests the message tab of MainActivity. Pushes fed to MessageReceiver fill the Room table for
 * user 7201, and the tab shows unread counts per group and the latest title. Opening the system
 * message row starts ChatSystemActivity and clears that badge. The IM unread badge follows the
 * read state set through MyService's binder and announced by a broadcast. The second test opens
 * the customer service chat from the tab, sends text and checks that the hotline from the stored
 * config is offered.
 */
package com.selvoto.homeservicer.ui.customerservice

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quavenia.ui.JXCustomerServiceActivity
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.aidl.MyJXInterface
import com.selvoto.homeservicer.mobilePush.MessageReceiver
import com.selvoto.homeservicer.service.MyService
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemActivity
import com.selvoto.homeservicer.ui.orderHall.SignedInWorker
import com.selvoto.homeservicer.util.SPUtils
import com.tencent.android.tpush.XGPushShowedResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CustomerServiceFragmentTest {
    private val w = SignedInWorker()
    private val app = w.app.also { SPUtils.put(it, "user_id", "7201") } // a user of its own in the shared Room DB

    @After
    fun stop() = w.close()

    /**
     * A payload in the receiver's format, with the message as an escaped JSON string in content.
     */
    private fun push(id: Int, group: String, title: String) = XGPushShowedResult(
        """{"content":"{\"store\":1,\"msg_id\":$id,\"group\":\"$group\",\"msgType\":\"text\",\"title\":\"$title\"}"}""")

    private fun messageTab(): View {
        val main = w.openMain()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_message
        // The message tab is the fragment tagged tab2, and requireView throws if that fragment has
        // no view yet.
        return main.supportFragmentManager.findFragmentByTag("tab2")!!.requireView()
    }

    @Test
    fun theMessageTabShowsEachGroupsLastMessageAndUnreadUntilOpened() {
        // Each push is stored on its own thread; they arrive one after another.
        val dao = RoomManager.instance.getDB(app).chatMsgDao()
        // The pushes are sent one at a time and each is waited for, so message 2 is stored after
        // message 1 and counts as the newest in group 10.
        listOf(push(1, "10", "系统维护"), push(2, "10", "新版本上线"), push(3, "11", "订单已取消")).forEachIndexed { i, it ->
            MessageReceiver().onNotificationShowedResult(app, it)
            // The DAO is queried on a new thread that is then joined, because Room refuses the
            // main thread.
            w.until { var stored = 0; thread { stored = dao.isChatMsgExist("7201", "${i + 1}") }.join(); stored == 1 }
        }
        val tab = messageTab()
        val unread = tab.findViewById<TextView>(R.id.tv_unread_num)
        val last = tab.findViewById<TextView>(R.id.tv_notify_msg)
        // Group 10 has two unread messages and its latest is message 2, while group 11 has one.
        w.until { unread.text == "2" && last.text == "新版本上线" }
        assertEquals("2", unread.text)
        assertEquals("新版本上线", last.text)
        assertEquals("1", tab.findViewById<TextView>(R.id.tv_order_unread_num).text)

        tab.findViewById<View>(R.id.ll_msg).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ChatSystemActivity::class.java.name, next.component?.className)
        // The system message row passes llMsg as the type.
        assertEquals("llMsg", next.getStringExtra("type"))
        // The badge returning to GONE shows the group was marked read. The order badge stays
        // visible because group 11 was not opened.
        w.until { unread.visibility == View.GONE }
        assertEquals(View.GONE, unread.visibility)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tv_order_unread_num).visibility)

        // The IM service reports unread chat through MyService's binder, then the read-state broadcast.
        val service = Robolectric.buildService(MyService::class.java).create().get()
        // Setting the read state to false and then broadcasting makes the customer service badge
        // appear.
        MyJXInterface.Stub.asInterface(service.onBind(Intent())).setMessageReadState(false)
        // setPackage makes the broadcast explicit to the app's own receivers.
        app.sendBroadcast(Intent("receive.chat.isRead.action").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tv_customer_unread_num).visibility)
        MyJXInterface.Stub.asInterface(service.onBind(Intent())).setMessageReadState(true)
        app.sendBroadcast(Intent("receive.chat.isRead.action").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, tab.findViewById<View>(R.id.tv_customer_unread_num).visibility)
    }

    @Test
    fun theServiceRowOpensTheChatWhereTextIsSentAndTheHotlineOffered() {
        // The hotline number is read from the config JSON kept in SPUtils.
        SPUtils.put(app, "config", """{"servicerPhone":"020-55500000"}""")
        messageTab().findViewById<View>(R.id.ll_kefu).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(JXCustomerServiceActivity::class.java.name, next.component?.className)
        val chat = Robolectric.buildActivity(JXCustomerServiceActivity::class.java, next).setup().get()
        chat.findViewById<EditText>(android.R.id.edit).setText("师傅你好")
        chat.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sent text appears in the first list row.
        val row = chat.findViewById<ListView>(android.R.id.list).getChildAt(0)
        assertEquals("师傅你好", row.findViewById<TextView>(R.id.tv_lastmessage).text.toString())
        // button2 offers the hotline, and the dialog shows the configured number.
        chat.findViewById<View>(android.R.id.button2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("020-55500000", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.phone_num).text)
    }
}
