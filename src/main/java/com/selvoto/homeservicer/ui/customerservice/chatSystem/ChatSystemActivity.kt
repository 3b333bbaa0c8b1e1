/*
 * Shows a paged message list for the stored user, for one notification category picked by the
 * "type" intent extra. initData builds the views and footer, requests page 1, then wires listeners
 * and observers. Page 1 arrives through chatMsgList, which replaces list and the adapter. Later
 * pages arrive through chatMsgListLoreMore and are appended to the same list. Scrolling to the
 * bottom requests the next page while isCanLoad is true, pull-to-refresh goes back to page 1, and
 * the nav bar action button deletes every message of the type after a confirm dialog.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.databinding.ActivityChatSysyemBinding
import com.selvoto.homeservicer.entity.mobilePush.ServTalkMsg
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.CommoneDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.concurrent.thread

@AndroidEntryPoint
class ChatSystemActivity :
    Hilt_ChatSystemActivity<ChatSystemViewModel, ActivityChatSysyemBinding>(),
    MyChatListView.OnRefreshListener,View.OnClickListener {
    /**
     * Rebuilt together with list in initList and in the first-page observer, so it is always built
     * around the list currently held.
     */
    private var chatSysyemAdapter: ChatSysyemAdapter? = null

    /**
     * Holds the loaded messages; load-more pages are appended here, and page 1 replaces it.
     */
    private var list: MutableList<ServTalkMsg> = ArrayList()
    /**
     * A response with fewer than this many items marks the last page.
     */
    private val pageSize = 10
    /**
     * One-based page number, raised by one per scroll load and reset to 1 by onRefresh.
     */
    private var currentPage = 1
    /**
     * Gates scroll loading: false while a page is in flight and after a short or empty page, so
     * one bottom scroll cannot send duplicate requests.
     */
    private var isCanLoad = true
    /**
     * Footer views come from initFooter and must exist before initList attaches mFooterLayout.
     */
    private var mFooterLayout: RelativeLayout? = null
    private var mFooterMore: TextView? = null
    private var mFooterClick: TextView? = null
    private var mFooterProgressBar: ProgressBar? = null

    var userId = ""
    /**
     * Category code sent to the server, kept as 10 when the extra is missing or matches none of
     * the known values.
     */
    var type: Int? = 10

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_sysyem
    }

    /**
     * initFooter must run before initData, because initData calls initList, which adds
     * mFooterLayout to the list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initFooter()
        initData()
        initListener()
        initObserveEvent()
    }

    private fun initView() {
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        viewDataBinding.navbar.setBackClickListener(View.OnClickListener { finish() })
        viewDataBinding.navbar.setPhoneCall(R.drawable.delete)
        viewDataBinding.navbar.setBackIvShow()
    }

    private fun initData() {
        // Each known extra sets both the type code and the nav bar title; an unknown value leaves
        // the title unset.
        if (intent.getStringExtra("type") != null) {
            if (intent.getStringExtra("type") == "llMsg") {
                type = 10
                viewDataBinding.navbar.setTitle("系统通知", R.color.white)
            } else if (intent.getStringExtra("type") == "llOrderMsg") {
                type = 11
                viewDataBinding.navbar.setTitle("订单通知", R.color.white)
            }else if (intent.getStringExtra("type") == "llChangdanMsg") {
                type = 13
                viewDataBinding.navbar.setTitle("长单消息通知", R.color.white)
            }
        }

        // Read from SharedPreferences through SPUtils with an empty-string default, then cast to
        // String.
        userId = SPUtils.get(MyApplication.mInstance, "user_id", "") as String

        // Page 1 is requested on a background thread; its result reaches the chatMsgList observer,
        // not this method.
        thread {
            viewModel.getChatMsgListByUserId(
                userId,
                type.toString(),
                pageSize,
                currentPage
            )
        }
        // Shows an empty list with the footer until page 1 arrives.
        initList()
        viewDataBinding.lvSystemMsg.setonRefreshListener(this)
    }

    private fun initObserveEvent() {
        viewModel.chatMsgList.observe(
            this
        ) {
            // Re-parses the payload into a fresh list. For example, 10 items keeps isCanLoad true,
            // while 7 items marks the footer full and stops paging.
            if (it != null && it.isNotEmpty()) {
                list = ArrayList()
                list = GsonUtil.fromJson<MutableList<ServTalkMsg>>(
                    it.toString(),
                    object : TypeToken<MutableList<ServTalkMsg?>?>() {}.type
                )
                if (list.size != pageSize) {
                    isCanLoad = false
                    mFooterMore?.setText(R.string.load_full)
                    hideProgressBar()
                } else {
                    isCanLoad = true
                }
                // A new adapter is needed because list now refers to a different object than the
                // one the old adapter was built with.
                chatSysyemAdapter = ChatSysyemAdapter(this, list, viewDataBinding.lvSystemMsg)
                viewDataBinding.lvSystemMsg.adapter = chatSysyemAdapter
                chatSysyemAdapter!!.notifyDataSetChanged()
                viewDataBinding.tvNull.visibility = View.GONE
                viewDataBinding.lvSystemMsg.visibility = View.VISIBLE
            } else {
                viewDataBinding.tvNull.visibility = View.VISIBLE
                viewDataBinding.lvSystemMsg.visibility = View.GONE
                isCanLoad = false
                initList()
            }
            // Ends the pull-to-refresh state in both branches.
            viewDataBinding.lvSystemMsg.onRefreshComplete()
        }
        viewModel.chatMsgListLoreMore.observe(
            this
        ) {
            val listMore = GsonUtil.fromJson<List<ServTalkMsg>>(
                it.toString(),
                object : TypeToken<MutableList<ServTalkMsg?>?>() {}.type
            )
            // The page size check uses the raw response size. For example, page 3 returning 4
            // items disables further loading and shows the full text.
            if (it.size != pageSize) {
                isCanLoad = false
                mFooterMore?.setText(R.string.load_full)
            } else {
                isCanLoad = true
            }
            // onRefreshComplete sits in finally, so the refresh state ends even if appending or
            // notifying throws.
            try {
                list.addAll(listMore)
                chatSysyemAdapter!!.notifyDataSetChanged()
            } catch (e: java.lang.Exception) {
                DebugUtil.printException(e)
            } finally {
                viewDataBinding.lvSystemMsg.onRefreshComplete()
            }
            hideProgressBar()
        }

    }


    /**
     * The footer is inflated without a parent; initList attaches it, and these views show the
     * loading or full state.
     */
    private fun initFooter() {
        mFooterLayout =
            View.inflate(this, R.layout.pull_to_refresh_footer, null) as RelativeLayout
        mFooterMore = mFooterLayout!!
            .findViewById<View>(R.id.tv_pull_to_refresh_footer_text) as TextView
        mFooterClick = mFooterLayout!!
            .findViewById<View>(R.id.tv_pull_text) as TextView
        mFooterProgressBar = mFooterLayout!!
            .findViewById<View>(R.id.pb_pull_to_refresh_footer) as ProgressBar
    }

    override fun onClick(v: View) {

    }

    fun initListener() {
        viewDataBinding.navbar
            .setCallClickListener {
                    // The confirm dialog opens only when something is loaded; otherwise a toast
                    // says there is nothing to delete.
                    if (list.size > 0) {
                        val dialog = CommoneDialog()
                        dialog.setConfirmClickListener {
                            // Sends the delete request, then clears the list locally right away
                            // without waiting for the server's answer, and hides the footer text
                            // and spinner.
                            viewModel.
                            deleteChatMsgByUserId(userId,type.toString())
                            ToastUtils.showToast(this, "清除成功")
                            initList()
                            dialog.dismiss()
                            hideProgressBar()
                            mFooterMore?.visibility = View.GONE
                        }
                        val bundle = Bundle()
                        bundle.putString("content", "确定删除消息通知里的所有消息吗，清空后不可恢复?")
                        bundle.putBoolean("isShowCancel", true)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "CommoneDialog")

                    } else {
                        ToastUtils.showToast(this@ChatSystemActivity, "暂时没有消息可以删除哦")
                    }
                }

        viewDataBinding.lvSystemMsg.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView, i: Int) {}
            override fun onScroll(
                absListView: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // totalItemCount counts the footer too, so this fires once the footer row is in
                // view. The bottom check below then requires the last child to sit flush with the
                // list's bottom edge.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    //判断显示条目是否为结尾
                    val itemPosition =
                        viewDataBinding.lvSystemMsg.childCount - 1 //拿到最后一个 索引
                    val lastVisibleItemView: View? =
                        viewDataBinding.lvSystemMsg.getChildAt(itemPosition)
                    /** 测量条目，判断 bottom 是否和 ListView 的高度相同
                     *  如果相同 则导航到底（滚动到底） */
                    if (lastVisibleItemView != null
                        && lastVisibleItemView.bottom == viewDataBinding.lvSystemMsg.height
                    ) {
                        try {
                            // For example, currentPage goes from 1 to 2 and isCanLoad stays false
                            // until the load-more observer judges the returned page's size.
                            if (isCanLoad) {
                                if (mFooterProgressBar!!.visibility == View.GONE) {
                                    showProgressBar()
                                }
                                mFooterMore?.setText(R.string.load_ing)
                                currentPage = currentPage + 1
                                // Held false until the page arrives; the observer sets it again.
                                isCanLoad = false
                                viewModel.getChatMsgListByUserIdLoreMore(
                                    userId,
                                    type.toString(),
                                    pageSize,
                                    currentPage
                                )
                            } else {
                                // With no more pages, this only ends any pending refresh state.
                                viewDataBinding.lvSystemMsg.onRefreshComplete()
                            }
                        } catch (e: Exception) {
                            DebugUtil.printException(e)
                        }
                    }
                }
            }
        })

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun showProgressBar() {
        mFooterProgressBar!!.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        mFooterProgressBar!!.visibility = View.GONE
    }

    /**
     * Removing the footer before adding it stops a second footer from appearing, since this runs
     * on start, on an empty response and after deletion. The footer is added as non-selectable.
     */
    fun initList() {
        list = ArrayList()
        chatSysyemAdapter = ChatSysyemAdapter(this, list, viewDataBinding.lvSystemMsg)
        viewDataBinding.lvSystemMsg.adapter = chatSysyemAdapter
        viewDataBinding.lvSystemMsg.removeFooterView(mFooterLayout)
        viewDataBinding.lvSystemMsg.addFooterView(mFooterLayout, null, false)
        chatSysyemAdapter!!.notifyDataSetChanged()
    }

    /**
     * Reloads page 1 on the calling thread; the chatMsgList observer then replaces the list and
     * recomputes isCanLoad.
     */
    override fun onRefresh() {
        currentPage = 1
        viewModel.getChatMsgListByUserId(
            userId,
            type.toString(),
            pageSize,
            currentPage
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

    }

}
