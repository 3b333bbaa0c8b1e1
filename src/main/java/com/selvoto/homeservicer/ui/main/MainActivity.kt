/*
 * Hosts the main tab screen and routes push messages. initData registers the activity with
 * AppManager and calls initThirdSDK. It then starts network watching, four services, the alarm
 * manager, location and a config fetch. Finally it adds the tab fragments once under tags tab0 to
 * tab3, which showTab looks up to pick the visible one. A push arrives either as the launch
 * intent's customContent extra or, while the activity is resumed, as a broadcast, and both reach
 * openPush.
 */
package com.selvoto.homeservicer.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.broadcast.NetWorkReceiver
import com.selvoto.homeservicer.broadcast.ReceiveChatMsgNotifier
import com.selvoto.homeservicer.databinding.ActivityMainBinding
import com.selvoto.homeservicer.entity.mobilePush.ServTalkMsg
import com.selvoto.homeservicer.service.BangjieService
import com.selvoto.homeservicer.service.DaemonService
import com.selvoto.homeservicer.service.ForegroundService
import com.selvoto.homeservicer.service.LocalService
import com.selvoto.homeservicer.interfaceAll.NetStateListener
import com.selvoto.homeservicer.receiver.alarm.AlarmMgr
import com.selvoto.homeservicer.ui.calendar.CalendarFragment
import com.selvoto.homeservicer.ui.customerservice.CustomerServiceFragment
import com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemActivity
import com.selvoto.homeservicer.ui.me.MeFragment
import com.selvoto.homeservicer.ui.orderHall.OrderHall2Fragment
import com.selvoto.homeservicer.util.AppManager
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.LocationUtil
import com.selvoto.homeservicer.util.RegisterNetWorkBroadUtil
import com.selvoto.homeservicer.webview.WebviewUtil
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Bottom tabs 订单大厅 / 日历 / 消息 / 我的; the four fragments stay added and are shown or hidden.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainViewModel, ActivityMainBinding>() {

    private val chatMsgChangeMainOnlineClick = ChatMsgChangeMainOnlineClick()
    /**
     * Started in initData and stopped in onDestroy, so its work is tied to this activity's life.
     */
    private val alarmMgr = AlarmMgr(MyApplication.mInstance)

    inner class ChatMsgChangeMainOnlineClick : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            openPush(this@MainActivity, intent.getStringExtra("ServTalkMsg"))
        }
    }

    companion object {
        /**
         * A push's ServTalkMsg JSON: web_page opens its url, text opens the system notices.
         */
        fun openPush(context: Context, servTalkMsgJson: String?) {
            try {
                // A null parse returns without opening anything. A missing msgType or url key
                // makes getString throw, and the catch below only logs it.
                val servTalkMsg = GsonUtil.fromJson(servTalkMsgJson, ServTalkMsg::class.java) ?: return
                val content = JSONObject(servTalkMsg.content)
                val msgType = content.getString("msgType")
                if (msgType == ServTalkMsg.web_page) {
                    val url = content.getString("url")
                    // An empty url opens nothing, and msgTypes other than these two are ignored.
                    if (url.isNotEmpty()) WebviewUtil.navToWebView(context, url)
                } else if (msgType == ServTalkMsg.text) {
                    val chatSystemIntent = Intent(context, ChatSystemActivity::class.java)
                    chatSystemIntent.putExtra("type", "llMsg")
                    context.startActivity(chatSystemIntent)
                }
            } catch (e: Throwable) {
                DebugUtil.printException(e)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initData(savedInstanceState: Bundle?) {
        AppManager.getAppManager().addActivity(this)
        MyApplication.mInstance.initThirdSDK()
        RegisterNetWorkBroadUtil.registerNetWorkBroad(MyApplication.mInstance)
        // The download-complete receiver's service, the keep-alive services and the location refresh.
        listOf(BangjieService::class.java, DaemonService::class.java, ForegroundService::class.java, LocalService::class.java)
            .forEach { startService(Intent(this, it)) }
        alarmMgr.onStart()
        LocationUtil.initLocation(MyApplication.mInstance, 60 * 1000)
        viewModel.getSycConfig()
        // Only on a fresh start: after recreation the fragment manager restores the tagged
        // fragments, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            listOf(OrderHall2Fragment(), CalendarFragment(), CustomerServiceFragment(), MeFragment())
                .forEachIndexed { i, fragment -> transaction.add(R.id.fl_main_content, fragment, "tab$i") }
            // commitNow rather than commit, so the tags exist when showTab runs below; a queued
            // commit would leave showTab finding no fragment.
            transaction.commitNow()
        }
        viewDataBinding.navView.setOnItemSelectedListener {
            showTab(it.itemId)
            // Returning true lets the bar show the tapped item as selected.
            true
        }
        showTab(viewDataBinding.navView.selectedItemId)
        // A push that opened the app arrives as JSON in customContent; without that extra nothing
        // is routed.
        intent.getStringExtra("customContent")?.let { openPush(this, it) }
    }

    private fun showTab(itemId: Int) {
        // Example: navigation_me gives 3, so tab3 is shown and tab0 to tab2 are hidden. Any id not
        // listed gives 0, the order hall tab.
        val index = when (itemId) {
            R.id.navigation_calendar -> 1
            R.id.navigation_message -> 2
            R.id.navigation_me -> 3
            else -> 0
        }
        val transaction = supportFragmentManager.beginTransaction()
        for (i in 0..3) {
            // A tag with no fragment is skipped.
            val fragment = supportFragmentManager.findFragmentByTag("tab$i") ?: continue
            if (i == index) {
                transaction.show(fragment)
                // Only the shown tab receives network changes, so every tab fragment must
                // implement NetStateListener or this cast throws.
                NetWorkReceiver.setmListener(fragment as NetStateListener)
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commit()
    }

    // Only the screen in front routes a push tapped while the app is open.
    override fun onResume() {
        super.onResume()
        // Not exported, so broadcasts from other apps cannot reach this receiver.
        ContextCompat.registerReceiver(this, chatMsgChangeMainOnlineClick,
            IntentFilter(ReceiveChatMsgNotifier.receiveChatActionOnlineClick), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        // Undoes the registration from onResume, keeping the pair balanced across each pause and
        // resume.
        unregisterReceiver(chatMsgChangeMainOnlineClick)
        super.onPause()
    }

    override fun onDestroy() {
        alarmMgr.onTerminal()
        super.onDestroy()
    }
}
