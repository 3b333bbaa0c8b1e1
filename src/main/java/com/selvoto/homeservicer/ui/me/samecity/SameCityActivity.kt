package com.selvoto.homeservicer.ui.me.samecity

import android.os.Bundle
import android.view.ContextMenu
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.google.android.material.tabs.TabLayout
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.broadcast.NetWorkReceiver
import com.selvoto.homeservicer.databinding.ActivitySameCityBinding
import com.selvoto.homeservicer.interfaceAll.NetStateListener
import com.selvoto.homeservicer.ui.me.samecity.adapter.BbsPostListViewAdapter
import com.selvoto.homeservicer.ui.me.samecity.bbs.BbsMessageActivity
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.PostBbsActivity
import com.selvoto.homeservicer.ui.me.samecity.bean.BbsPost
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.MyListView

import dagger.hilt.android.AndroidEntryPoint

import kotlin.concurrent.thread

@AndroidEntryPoint
class SameCityActivity : Hilt_SameCityActivity<SameCityViewModel,ActivitySameCityBinding>(), NetStateListener,
    AbsListView.OnScrollListener, MyListView.OnRefreshListener {
    private var isShowData = false
    private var isGetData = false
    private var isRefresh = false
    private var mFooterLayout: RelativeLayout? = null
    private var mFooterMore: TextView? = null
    private var mFooterProgressBar: ProgressBar? = null

    // 是否可以加载数据，当剩下最后一条数据的时候允许加载
    private var isCanLoad = true

    // 当前页码，默认为第一页
    private var currentPage = 1

    // 设置每一页要显示的帖子列表详情的数量
    private val pageSize = 10
    var bbsList: ArrayList<BbsPost>? = null
    var mLvBbsChannel: MyListView? = null
    var mBbsPostListViewAdapter: BbsPostListViewAdapter? = null
    private var addPbsPos: BbsPost? = null
    var tabText: String? = null

    private var isClickPraise = true

    private var isFirstShow = true
    //判断是否是进入同城最初查询数据
    private var isFirstLoadData = true

    var servicerId: String? = null
    override fun initData(savedInstanceState: Bundle?) {


        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        viewDataBinding.navbar.setTitle("同城帮姐",R.color.white)
        viewDataBinding.navbar.setBackClickListener {
            finish()
        }
        // Registers this activity to receive network state changes through getNetState.
        NetWorkReceiver.setmListener(this)
        initFooter()
        initDataS()
        val names: Array<String> = arrayOf("同城", "公告")
        tabText = "city"
        for (i in 1..2) {
            val tab: TabLayout.Tab = viewDataBinding.tabLayout.newTab()
            tab.tag = i
            tab.text = names[i - 1]
            viewDataBinding.tabLayout.addTab(tab)
        }
        viewDataBinding.mlvBbs.setOnScrollListener(this)
        mLvBbsChannel = viewDataBinding.mlvBbs
        // toString never returns null, so the later servicerId!! calls hold, though the id may be
        // an empty string.
        servicerId = SPUtils.get(this, "user_id", "").toString()
        loadBbsListData(1)
        viewDataBinding.btnSendBbs.setOnClickListener {
            startActivity(PostBbsActivity::class.java)
        }
        viewDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                if (p0 != null) {
                    // Switching tabs drops the previous tab's posts by giving the list a fresh
                    // backing list and adapter, then restarts from page 1.
                    bbsList = ArrayList()
                    mBbsPostListViewAdapter = BbsPostListViewAdapter(this@SameCityActivity, bbsList,viewModel)
                    viewDataBinding.mlvBbs.adapter = mBbsPostListViewAdapter
                    // Tabs are matched on their visible text, so renaming the labels in names must
                    // update these comparisons.
                    if (p0.text.toString() == "同城") {
                        viewModel.getInfo(servicerId!!, "1", "city")
                        tabText = "city"
                    } else if (p0.text.toString() == "公告") {
                        viewModel.getInfo(servicerId!!, "1", "hot")
                        tabText = "hot"
                    }
                    currentPage = 1
                    showProgressBar()
                    mFooterMore?.setText("正在加载中...")
                    mFooterMore?.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

        })

        viewModel.bbsPostList.observe(this,
            Observer { value ->
                if (value.isNotEmpty()) {
                    // isFirstLoadData is false only after onRefresh, so the first non-empty result
                    // of a pull-to-refresh clears the old posts before page 1 is appended, then
                    // the flag is restored.
                    if (!isFirstLoadData) {
                        bbsList!!.clear()
                        isRefresh = false
                        isFirstLoadData = true
                        mBbsPostListViewAdapter = BbsPostListViewAdapter(this, bbsList!!,viewModel)
                        mBbsPostListViewAdapter?.notifyDataSetChanged()
                        viewDataBinding.mlvBbs.adapter = mBbsPostListViewAdapter
                    }
                    viewDataBinding.mlvBbs.onRefreshComplete()
                    bbsList!!.addAll(value)
                    mBbsPostListViewAdapter?.notifyDataSetChanged()
                    // A full page means more may exist. For example, 10 posts on page 1 make the
                    // next request ask for page 2. A shorter page stops scroll loading.
                    if (value.size == pageSize) {
                        currentPage += 1
                        isCanLoad = true
                        mFooterMore?.setText("查看更多")
                    } else {
                        isCanLoad = false
                        hideProgressBar()
                        if (currentPage == 1 && value.isEmpty()) {
                            mFooterMore?.setText(R.string.load_more)
                        } else {
                            mFooterMore?.setText(R.string.load_full)
                        }
                    }
                    isLoading = false
                    isFirstShow = true
                } else {
                    viewDataBinding.mlvBbs.onRefreshComplete()
                    isFirstLoadData = true
                    isCanLoad = false
                    hideProgressBar()
                    if (currentPage > 1) {
                        mFooterMore?.setText(R.string.load_full)
                    } else {
                        mFooterMore?.setText(R.string.load_empty)
                    }
                    mBbsPostListViewAdapter?.notifyDataSetChanged()
                    isLoading = false
                }
                // isShowData is cleared when a scroll-triggered request is sent and set again
                // here, so only one such request is outstanding at a time.
                isGetData = true
                isShowData = true
            })
        viewModel.bbsPost.observe(this) {
            try {
                val firstVisiblePosition = viewDataBinding.mlvBbs.firstVisiblePosition
                // The row offset is position minus the first visible row plus one, so list rows
                // sit one ahead of bbsList indices, matching the minus one in
                // onScrollStateChanged. For example, position 5 with first visible row 3 reads
                // child 3. An off-screen row yields no child, and the catch below only logs it.
                val childAt = viewDataBinding.mlvBbs.getChildAt(position - firstVisiblePosition + 1)
                val view1 = childAt.findViewById<TextView>(R.id.tv_bbs_praise_count)
                val view3 = childAt.findViewById<ImageView>(R.id.iv_bbs_icon_praise)
                view1.text = "点赞(" + it.goodCount + ")"
                if(it.hadGood!=null && it.hadGood==1){
                    view3.setImageResource(R.drawable.bjbbs_icon_praise_checked)
                }else{
                    view3.setImageResource(R.drawable.bjbbs_icon_praise)
                }
            }catch (e:Throwable){
                DebugUtil.printException(e)
            }
        }
        mFooterMore?.setOnClickListener {
            loadBbsListData(currentPage)
        }
        viewModel.getChatMsgListByUserIdBBSNew(servicerId.toString(), "12")
        viewModel.chatBbsgNew?.observe(this){
            if(it>0){
                // Counts above 99 are shown as "99+". For example, 150 displays as 99+.
                var chatBbs = if(it>99)"99+" else "$it"
                viewDataBinding.tvBbsCount.text = "${chatBbs}条新消息"
                viewDataBinding.llNewBbsCount.visibility = View.VISIBLE
            }else {
                viewDataBinding.llNewBbsCount.visibility = View.GONE
            }
        }
        viewDataBinding.llNewBbsCount.setOnClickListener {
            startActivity(BbsMessageActivity::class.java)
            // The read-status request runs on a worker thread, off the main thread.
            thread{
                viewModel.getChatMsgListByUserId(servicerId.toString(),"12")
            }
        }
    }

    fun initDataS() {
        bbsList = ArrayList()
        mBbsPostListViewAdapter = BbsPostListViewAdapter(this, bbsList,viewModel)
        // The footer is added before the adapter is set, since older ListView versions reject
        // addFooterView after setAdapter.
        viewDataBinding.mlvBbs.addFooterView(mFooterLayout, null, false)
        viewDataBinding.mlvBbs.adapter = mBbsPostListViewAdapter
        viewDataBinding.mlvBbs.setonRefreshListener(this)
    }

    private fun initFooter() {
        mFooterLayout = layoutInflater.inflate(R.layout.pull_to_refresh_footer, null, false) as RelativeLayout
        mFooterMore = mFooterLayout!!.findViewById(R.id.tv_pull_to_refresh_footer_text)
        mFooterProgressBar = mFooterLayout!!
            .findViewById(R.id.pb_pull_to_refresh_footer)
    }

    private fun showProgressBar() {
        mFooterProgressBar!!.visibility = View.VISIBLE
    }

    /**
     * 隐藏网络加载进度条
     */
    private fun hideProgressBar() {
        mFooterProgressBar!!.visibility = View.GONE
    }

    /**
     * 加载帖子列表数据
     *
     * @param pageIndex 页数
     */
    private fun loadBbsListData(pageIndex: Int) {
        val networkStatus = NetWorkUtil.networkConnected(this)
        // -1 means no connection, the same value getNetState treats as offline. The footer is
        // hidden instead of showing a spinner.
        if (networkStatus != -1) {
            showProgressBar()
            mFooterMore?.setText("正在加载中...")
            // tabText is set in initData before the first load, and each tab switch overwrites it
            // with the tab's query type.
            if (tabText != null) {
                viewModel.getInfo(servicerId!!, pageIndex.toString(), tabText!!)
            }
        } else {
            ToastUtils.showToast(this, "网络连接不可用,请稍后再试")
            hideProgressBar()
            mFooterMore?.setVisibility(View.GONE)
            viewDataBinding.mlvBbs.onRefreshComplete()
            isFirstLoadData = true
        }
    }

    private var isLoading = false

    override fun getNetState(states: Int) {
        if (states == -1) {
            ToastUtils.showToast(MyApplication.mInstance, "网络连接不可用,请稍后再试")
        }
    }


    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        // Fires when the last visible row sits just past the posts. With 10 posts, the last
        // visible row 11 gives 10 == 10.
        val lastPosition: Int = viewDataBinding.mlvBbs.lastVisiblePosition - 1
        val itemsLastIndex = bbsList!!.size
        if (lastPosition == itemsLastIndex) {
            //如果是自动加载,可以在这里放置异步加载数据的代码
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (isCanLoad) {
                    if (mFooterProgressBar!!.visibility == View.GONE) {
                        showProgressBar()
                    }
                    mFooterMore?.setText("正在加载中...")
                    mFooterMore?.setVisibility(View.VISIBLE)
                    if (isGetData && isShowData) {
                        loadBbsListData(currentPage)
                        isShowData = false
                    }
                    isFirstShow = false
                }
            }
        }
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
    /**
     * itemlongclick事件
     */
    fun itemOnLongClick() {
        viewDataBinding.mlvBbs.setOnCreateContextMenuListener(object : View.OnCreateContextMenuListener {
            override fun onCreateContextMenu(menu: ContextMenu, view: View, info: ContextMenu.ContextMenuInfo?) {
                menu.add(0, 0, 0, "收藏")
                menu.add(0, 1, 0, "复制")
                menu.add(0, 2, 0, "举报")
            }
        })
    }

    /**
     * 从发帖页获取的数据
     */
    override fun onResume() {
        super.onResume()
        loadAddBbost()
    }

    /**
     * 从发帖页面返回同城帮姐，不接口获取数据，保证同城帮姐的页面状态不变化
     */
    private fun loadAddBbost() {
        // An empty string means no new post is pending. The key is reset after insertion, so each
        // post is prepended only once, without refetching, which keeps the page number and scroll
        // state.
        val addBbsPost = SPUtils.get(MyApplication.mInstance, "addBbsPost", "") as String
        if (addBbsPost != "") {
            addPbsPos = GsonUtil.fromJson(addBbsPost, BbsPost::class.java)
                // The new post starts with zero comments and praises, and is not praised by this
                // user.
                addPbsPos!!.commentCount = 0
                addPbsPos!!.goodCount=0
                addPbsPos!!.good=0
                addPbsPos!!.hadGood=0
                bbsList!!.add(0, addPbsPos!!)
                    mBbsPostListViewAdapter = BbsPostListViewAdapter(
                        this,
                        bbsList!!,
                        viewModel
                    )
                    mBbsPostListViewAdapter?.notifyDataSetChanged()
                viewDataBinding.mlvBbs.adapter = mBbsPostListViewAdapter
                SPUtils.put(MyApplication.mInstance, "addBbsPost", "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Resetting isFirstLoadData makes the list observer clear the current posts when page 1
     * arrives.
     */
    override fun onRefresh() {
        currentPage = 1
        isFirstLoadData = false
        loadBbsListData(1)
    }

    companion object {
        /**
         * Row index in bbsList of the post whose praise count and icon the bbsPost observer
         * redraws.
         */
        var position = 0
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_same_city
    }
}
