/*
 * Builds the message-centre screen for the stored user. initData wires each row's click and asks
 * the view model to load the last message id and the unread count for groups 10 to 13, plus a
 * total count. It then observes those LiveData fields. The last-message observers pass ids to
 * showLast, which looks the message up on a worker thread and posts the text back. The
 * online-service row shows a dot from the read state, which is fetched at start and again whenever
 * MyJXReceiver calls isRead on this fragment.
 */
package com.selvoto.homeservicer.ui.customerservice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.quavenia.ui.JXUiHelper
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.broadcast.MyJXReceiver
import com.selvoto.homeservicer.databinding.FragmentCustomerServiceBinding
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.entity.mobilePush.ServTalkMsg
import com.selvoto.homeservicer.interfaceAll.MessaReadStateListener
import com.selvoto.homeservicer.sqlite.RoomManager
import com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemActivity
import com.selvoto.homeservicer.ui.me.samecity.SameCityActivity
import com.selvoto.homeservicer.util.DateTimeUtil
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.SetUnReadCountUtil
import com.selvoto.homeservicer.util.StringUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlin.concurrent.thread

/**
 * 消息中心: one row per stored push group (10 系统, 11 订单, 12 同城帮姐, 13 长单) with its last
 * message and unread count, plus the online service row.
 */
@AndroidEntryPoint
class CustomerServiceFragment :
    Hilt_CustomerServiceFragment<CustomerServiceViewModel, FragmentCustomerServiceBinding>(),
    MessaReadStateListener {

    /**
     * Set in initData from the user_id preference before any loader runs. showLast reads it from
     * its worker thread.
     */
    private var userId = ""

    override fun getLayoutId(): Int = R.layout.fragment_customer_service

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.navbar.setBackIv()
        viewDataBinding.navbar.setTitle("消息", R.color.white)
        userId = SPUtils.get(MyApplication.mInstance, "user_id", "") as String

        // The first argument names the row for ChatSystemActivity, and the second is the push
        // group id. Group 12 has no notice page here; its row opens SameCityActivity instead.
        viewDataBinding.llMsg.setOnClickListener { openNotice("llMsg", "10") }
        viewDataBinding.llOrderMsg.setOnClickListener { openNotice("llOrderMsg", "11") }
        viewDataBinding.llChangdanMsg.setOnClickListener { openNotice("llChangdanMsg", "13") }
        viewDataBinding.llSameCityMsg.setOnClickListener {
            startActivity(Intent(activity, SameCityActivity::class.java))
        }
        viewDataBinding.llKefu.setOnClickListener {
            // Falls back to a fixed number string when no config is stored or the config has no
            // servicerPhone.
            JXUiHelper.getInstance().startCustomerService(requireContext(),
                DynamicConfigMgr.loadDynamicConfig()?.servicerPhone ?: "000-00000000")
        }

        // Each loader assigns its LiveData at once, so the observers below can attach.
        viewModel.getChatMsgListByUserIdSys(userId, "10")
        viewModel.getChatMsgListByUserIdOrder(userId, "11")
        viewModel.getChatMsgListByUserIdBbs(userId, "12")
        viewModel.getChatMsgListByUserIdCDORDER(userId, "13")
        viewModel.getChatMsgListByUserIdNew(userId, "10")
        viewModel.getChatMsgListByUserIdOrderNew(userId, "11")
        viewModel.getChatMsgListByUserIdBBSNew(userId, "12")
        viewModel.getChatMsgListByUserIdCDORDERNew(userId, "13")
        viewModel.getNewCount(userId)

        // The ?. skips any field the view model left null, and that row then keeps whatever the
        // layout shows.
        viewModel.chatMsg?.observe(viewLifecycleOwner) {
            showLast(it, viewDataBinding.tvNotifyMsg, viewDataBinding.tvNotifyMsgTime)
        }
        viewModel.chatMsgOrder?.observe(viewLifecycleOwner) {
            showLast(it, viewDataBinding.tvOrderNotifyMsg, viewDataBinding.tvOrderNotifyMsgTime)
        }
        viewModel.chatBb?.observe(viewLifecycleOwner) {
            showLast(it, viewDataBinding.tvNotifySameCityMsg, viewDataBinding.tvNotifySameCityMsgTime)
        }
        viewModel.chatCDORDER?.observe(viewLifecycleOwner) {
            showLast(it, viewDataBinding.tvNotifyChangdanMsg, viewDataBinding.tvNotifyChangdanMsgTime)
        }
        // The system, order and long-order rows share showUnread; the same-city row below only
        // toggles visibility.
        viewModel.chatMsgNew?.observe(viewLifecycleOwner) { showUnread(it, viewDataBinding.tvUnreadNum) }
        viewModel.chatMsgOrderNew?.observe(viewLifecycleOwner) { showUnread(it, viewDataBinding.tvOrderUnreadNum) }
        viewModel.chatMsgCDORDERNew?.observe(viewLifecycleOwner) { showUnread(it, viewDataBinding.tvChangdanUnreadNum) }
        viewModel.chatBbsgNew?.observe(viewLifecycleOwner) {
            // Same-city shows a dot, not a number: counts of 5 and 150 both just make it visible.
            viewDataBinding.ivSameCityUnreadNum.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
        // The 消息 tab (index 2) carries a dot while anything is unread.
        viewModel.newCount?.observe(viewLifecycleOwner) {
            activity?.let { it1 -> SetUnReadCountUtil.setUnReadCount(it1, 2, it > 0) }
        }
        // The IM service stores "isRead" as "true"/"false".
        viewModel.readState.observe(viewLifecycleOwner) {
            viewDataBinding.tvCustomerUnreadNum.visibility = if (it == "false") View.VISIBLE else View.GONE
        }
        // Registers this fragment as the receiver's listener, so the receiver calls isRead and
        // getNetState on it.
        MyJXReceiver.setmListener(this)
        // Reads the current state once, so the dot is right before any callback arrives.
        viewModel.getMessageReadState(requireContext())
    }

    private fun openNotice(type: String, groupId: String) {
        // Asks the view model for this group's list first, with the same user id, and then opens
        // the shared notice screen with the row name in the type extra.
        viewModel.getChatMsgListByUserId(userId, groupId)
        val intent = Intent(activity, ChatSystemActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    private fun showUnread(count: Int, tv: TextView) {
        // A count of 150 shows 99+, 7 shows 7, and 0 hides the badge.
        tv.text = if (count > 99) "99+" else "$count"
        tv.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * The LiveData gives the last msgId; its stored content is read off the main thread.
     */
    private fun showLast(msgId: String?, tvMsg: TextView, tvTime: TextView) {
        // A group with no message clears both labels, so no old text is left behind.
        if (msgId == null) {
            tvMsg.text = ""
            tvTime.text = ""
            return
        }
        // The database lookup and JSON parsing run on a new thread for each observer update.
        thread {
            try {
                val chatMsg = RoomManager.instance.getDB(MyApplication.mInstance).chatMsgDao()
                    .getChatMsgData(userId, msgId)
                val msg = GsonUtil.fromJson(chatMsg.content, ServTalkMsg::class.java)
                // The replace target is a backslash and an n as two characters, so literal \n
                // sequences become spaces. When content is empty, the title is shown instead.
                val text = if (StringUtil.isNotNullAndEmpty(msg.content)) msg.content.replace("\\n", " ") else msg.title
                val time = if (StringUtil.isNotNullAndEmpty(msg.msg_time)) DateTimeUtil.wechatDatetimeShow(msg.msg_time) else ""
                // If the fragment has no activity by this point, the update is dropped.
                activity?.runOnUiThread {
                    tvMsg.text = text
                    tvTime.text = time
                }
            } catch (e: Throwable) {
                DebugUtil.printException(e)
            }
        }
    }

    /**
     * Uses the context only while attached, because the receiver's callback can arrive after
     * detach.
     */
    override fun isRead() {
        context?.let { viewModel.getMessageReadState(it) }
    }

    override fun getNetState(netState: Int) {
    }
}
