/*
 * Shows the order hall as a ViewPager2 of order lists whose layout is chosen by the cs value in
 * the view model. A cs of 1 shows one OrderListFragment with leave and order shortcuts; any other
 * value builds two tabs paging between OrderListFragment and CDOrderListFragment. The selected tab
 * decides which address row is visible and which web page tvOrderRecord opens. initData registers
 * every listener and observer first, then seeds cs and selectCity from SPUtils and requests user
 * info, so the observers react to those first values. A city picked in CitySelectActivity comes
 * back through an activity-result launcher and is pushed into selectCity.
 */
package com.selvoto.homeservicer.ui.orderHall

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.databinding.FragmentOrderHall2Binding
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.ui.orderHall.citySelect.CitySelectActivity
import com.selvoto.homeservicer.ui.orderHall.list.CDOrderListFragment
import com.selvoto.homeservicer.ui.orderHall.list.OrderListFragment
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.view.CallPhoneDialog
import com.selvoto.homeservicer.webview.WebviewUtil
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class OrderHall2Fragment: Hilt_OrderHall2Fragment<OrderHallViewModel, FragmentOrderHall2Binding>() {
    override fun getLayoutId(): Int {
        return com.selvoto.homeservicer.R.layout.fragment_order_hall_2
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.viewPager.isUserInputEnabled = false//禁止左右滑动
        //选项卡选中事件
        viewDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab counts as position 0. Tab 0 shows the fixed llBjAddress row and the
                // leave-settings label; tab 1 shows the selectable city row and the order-record
                // label, which the tvOrderRecord click listener later reads back.
                val position = tab?.position?:0
                viewDataBinding.viewPager.currentItem = position
                if (position == 0) {
                    viewDataBinding.llAddress.visibility = View.GONE
                    viewDataBinding.llBjAddress.visibility = View.VISIBLE
                    viewDataBinding.tvOrderRecord.text = "请假设置"
                } else {
                    viewDataBinding.llAddress.visibility = View.VISIBLE
                    viewDataBinding.llBjAddress.visibility = View.GONE
                    viewDataBinding.tvOrderRecord.text = "接单记录"
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        //点击请假设置
        viewDataBinding.tvOrderRecord.setOnClickListener {
            // The page is chosen from the label last set by onTabSelected or the cs observer, so
            // the text acts as state; changing those strings means changing this comparison too.
            if (viewDataBinding.tvOrderRecord.text.equals("请假设置")) {
                activity?.let { it1 -> WebviewUtil.navToWebView(it1,"/bangjie/time/qingjia/qingjia.jsp") }
            } else {
                activity?.let { it1 -> WebviewUtil.navToWebView(it1,"/bjwx/serv/o/tomycdorders.do") }
            }
        }
        //点击去接单
        viewDataBinding.tvOrder.setOnClickListener {
            // Switches the host activity's bottom navigation to its second menu item; postDelayed
            // with 0 runs the change on a later message-loop turn instead of inside this click.
            val mainBottomNavView = activity?.findViewById<BottomNavigationView>(R.id.nav_view)
            mainBottomNavView?.postDelayed({
                mainBottomNavView.selectedItemId =
                    mainBottomNavView.menu.getItem(1).itemId
            }, 0)
        }
        //请假
        viewDataBinding.tvLeave.setOnClickListener {
            activity?.let { it1 -> WebviewUtil.navToWebView(it1,"/bangjie/time/qingjia/qingjia.jsp") }
        }
        //点击选择城市
        viewDataBinding.llAddress.setOnClickListener {
            val intent = Intent(requireActivity(), CitySelectActivity::class.java)
            startCitySelectActivity.launch(intent)//跳转到城市选择页面
            // Passing 0 for both animations shows the city page without a transition.
            activity?.overridePendingTransition(0, 0)
        }
        //修改接单地址
        viewDataBinding.llBjAddress.setOnClickListener {
            val dialog = CallPhoneDialog()
            // The placeholder number is used when loadDynamicConfig() or its servicerPhone is null.
            val servicerPhone = DynamicConfigMgr.loadDynamicConfig()?.servicerPhone ?: "000-00000000"
            val bundle = Bundle()
            bundle.putString("phoneNumber", servicerPhone)
            bundle.putString("phonetitle", "想要修改接单地址,请联系客服进行修改")
            dialog.arguments = bundle
            activity?.let { it1 ->
                dialog.show(it1.supportFragmentManager, "CallPhoneDialog")
            }
        }
        // Observed with the fragment as lifecycle owner. Each emission replaces the pager adapter,
        // so new list fragments are created whenever cs changes.
        viewModel.cs.observe(this@OrderHall2Fragment) {
            Timber.i("帮姐类型：${it}")
            // The elvis operator binds tighter than ==, so this reads (it ?: 0) == 1: null and
            // every value except 1 take the two-tab branch, e.g. the SPUtils default 10.
            if (it?:0 == 1) {
                viewDataBinding.tabLayout.visibility = View.GONE
                viewDataBinding.llAddress.visibility = View.GONE
                viewDataBinding.llBjAddress.visibility = View.VISIBLE
                viewDataBinding.tvOrderRecord.text = "请假设置"
                activity?.let { it1 -> StatusBarUtils.setStatusBarColor(it1, R.color.order_hall_status) }
                viewDataBinding.lvLeaveAndOrder.visibility = View.VISIBLE
                viewDataBinding.relPartTime.visibility = View.GONE
                // Built from the activity, so the pages are managed by the activity's fragment
                // manager and lifecycle.
                viewDataBinding.viewPager.adapter = object : FragmentStateAdapter(requireActivity()) {
                    override fun getItemCount(): Int = 1//只显示一个
                    override fun createFragment(position: Int): Fragment {
                        return OrderListFragment(viewModel)
                    }
                }
            } else {
                viewDataBinding.lvLeaveAndOrder.visibility = View.GONE
                viewDataBinding.tabLayout.visibility = View.VISIBLE
                // Clearing first keeps repeated cs emissions from piling up tabs; adding to an
                // empty TabLayout selects that tab, which fires onTabSelected.
                viewDataBinding.tabLayout.removeAllTabs()
                val tabResume = viewDataBinding.tabLayout.newTab() //保洁
                tabResume.tag = 0
                tabResume.text = "保洁清洗"
                viewDataBinding.tabLayout.addTab(tabResume)
                val tabPost = viewDataBinding.tabLayout.newTab() //保姆月嫂育儿嫂
                tabPost.tag = 1
                tabPost.text = "保姆月嫂育儿嫂"
                viewDataBinding.tabLayout.addTab(tabPost)
                activity?.let { it1 -> StatusBarUtils.setStatusBarColor(it1, R.color.white) }
                // Checked before the new adapter is attached, so the label matches the page the
                // pager was already showing.
                if (viewDataBinding.viewPager.currentItem != 0) {
                    viewDataBinding.tvOrderRecord.text = "接单记录"
                } else {
                    viewDataBinding.tvOrderRecord.text = "请假设置"
                    viewDataBinding.llBjAddress.visibility = View.VISIBLE
                }
                viewDataBinding.viewPager.adapter = object : FragmentStateAdapter(requireActivity()) {
                    // Position 0 is OrderListFragment and position 1 CDOrderListFragment, matching
                    // the order in which the two tabs are added above.
                    override fun getItemCount(): Int = 2
                    override fun createFragment(position: Int): Fragment {
                        return if (position == 0) {
                            OrderListFragment(viewModel)
                        } else {
                            CDOrderListFragment(viewModel)
                        }
                    }
                }
            }
        }
        viewModel.bjCity.observe(this@OrderHall2Fragment) {
            // A null or blank city shows 广州市 as display text only; the LiveData value itself is
            // left as it is.
            if (it.isNullOrBlank()) {
                viewDataBinding.tvBjAddress.text = "广州市"
            } else {
                viewDataBinding.tvBjAddress.text = it
            }
        }
        //修改城市
        viewModel.selectCity.observe(this@OrderHall2Fragment) {
            Timber.i("选择城市：$it")
            viewDataBinding.tvAddress.text = it
        }
        // Seeding runs after all observers are registered so the first values drive the UI. The
        // defaults (10 for CS, 广州市 for the city) apply when nothing is stored, and the as casts
        // throw ClassCastException if a stored value has another type.
        viewModel.cs.value = SPUtils[activity, "CS", 10] as Int
        viewModel.selectCity.value = SPUtils[activity, "selectCity", "广州市"] as String
        viewModel.getUserInfo((SPUtils[activity, "user_id", ""] as String))
    }

    /**
     * Network state changes are ignored by this screen.
     */
    override fun getNetState(netState: Int) {
    }
    /**
     * Created as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    private val startCitySelectActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            val city = result.data?.getStringExtra("city")
            // A missing or empty city, e.g. when no data intent comes back, leaves selectCity
            // unchanged.
            if(city != null && city.isNotEmpty()){
                viewModel.selectCity.value = city
            }
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

}
