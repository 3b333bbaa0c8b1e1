package com.selvoto.homeservicer.ui.customerservice

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.aidl.MyJXInterface
import com.selvoto.homeservicer.constant.Constants
import com.selvoto.homeservicer.mobilePush.MessageReceiver
import com.selvoto.homeservicer.service.MyService
import com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemActivity
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.util.SPUtils
import com.tencent.android.tpush.XGPushShowedResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerServiceFragmentTest {
    private val app = MyApplication.mInstance

    private fun poll(done: () -> Boolean) =
        repeat(300) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

    private fun push(id: Int, group: String, title: String) = XGPushShowedResult(
        """{"content":"{\"store\":1,\"msg_id\":$id,\"group\":\"$group\",\"msgType\":\"text\",\"title\":\"$title\"}"}""")

    @OptIn(ExperimentalRoomApi::class)
    @Test
    fun theMessageTabShowsEachGroupsLastMessageAndUnreadUntilOpened() {
        val binder = Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MultiInstanceInvalidationService::class.java), binder)
        val server = BackendServer.start(0)
        val baseUrl = Constants.baseURL
        Constants.baseURL = server.baseUrl()
        try {
            SPUtils.put(app, "user_id", "7201")
            SPUtils.put(app, "islogin", true)
            // Each push is stored on its own thread; they arrive one after another.
            listOf(push(1, "10", "系统维护"), push(2, "10", "新版本上线"), push(3, "11", "订单已取消"))
                .forEach { MessageReceiver().onNotificationShowedResult(app, it); Thread.sleep(300) }
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_message
            val tab = main.supportFragmentManager.findFragmentByTag("tab2")!!.requireView()
            val unread = tab.findViewById<TextView>(R.id.tv_unread_num)
            val last = tab.findViewById<TextView>(R.id.tv_notify_msg)
            poll { unread.text == "2" && last.text == "新版本上线" }
            assertEquals("2", unread.text)
            assertEquals("新版本上线", last.text)
            assertEquals("1", tab.findViewById<TextView>(R.id.tv_order_unread_num).text)

            tab.findViewById<View>(R.id.ll_msg).performClick()
            val next = shadowOf(app).nextStartedActivity
            assertEquals(ChatSystemActivity::class.java.name, next.component?.className)
            assertEquals("llMsg", next.getStringExtra("type"))
            poll { unread.visibility == View.GONE }
            assertEquals(View.GONE, unread.visibility)
            assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tv_order_unread_num).visibility)

            // The IM service reports unread chat through MyService's binder, then the read-state broadcast.
            val service = Robolectric.buildService(MyService::class.java).create().get()
            MyJXInterface.Stub.asInterface(service.onBind(Intent())).setMessageReadState(false)
            app.sendBroadcast(Intent("receive.chat.isRead.action").setPackage(app.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tv_customer_unread_num).visibility)
            MyJXInterface.Stub.asInterface(service.onBind(Intent())).setMessageReadState(true)
            app.sendBroadcast(Intent("receive.chat.isRead.action").setPackage(app.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, tab.findViewById<View>(R.id.tv_customer_unread_num).visibility)
        } finally {
            server.stop()
            Constants.baseURL = baseUrl
        }
    }
}
