/*
 * Lists the unread replies. initData styles the status bar and nav bar, binds an adapter over
 * noticeList to the list view, and then asks the view model for the notices of the stored user id.
 * Each list the view model publishes is handed to adapter.add.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbs

import android.os.Bundle
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.databinding.ActivityBbsMessageBinding
import com.selvoto.homeservicer.ui.me.samecity.bbs.adapter.UnReadBbsReplyAdapter
import com.selvoto.homeservicer.ui.me.samecity.bbs.bean.BbsNotice
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 同城帮姐 replies to the worker's posts not yet seen. SameCityActivity marks the stored group-12
 * pushes read when it opens this screen.
 */
@AndroidEntryPoint
class BbsMessageActivity : Hilt_BbsMessageActivity<BbsMessageViewModel, ActivityBbsMessageBinding>() {

    private val noticeList = ArrayList<BbsNotice>()

    override fun getLayoutId(): Int = R.layout.activity_bbs_message

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        viewDataBinding.navbar.setTitle("消息", R.color.white)
        viewDataBinding.navbar.setBackClickListener { finish() }
        val adapter = UnReadBbsReplyAdapter(this, noticeList)
        viewDataBinding.lvBbsMessage.adapter = adapter
        // Each list set on bbsNoticeList goes to adapter.add while this activity is at least
        // started, including a value already held when the observer is added.
        viewModel.bbsNoticeList.observe(this) { adapter.add(it) }
        // The id is read from the "user_id" preference with an empty default and cast to String
        // before the request.
        viewModel.getBbsNotice(SPUtils.get(this, "user_id", "") as String)
    }
}
