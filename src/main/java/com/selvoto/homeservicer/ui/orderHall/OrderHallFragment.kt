/*
 * Shows the order hall and loads nearby orders for the stored city and current location. Row
 * actions from OrderHallAdapter are routed into OrderHallViewModel. initData wires both lists and
 * the tabs, subscribes to the view model's LiveData, and only then calls loadOrders. Go and start
 * actions store the tapped row's TextViews in fields first, and the goSuccess and startSuccess
 * observers update those views along with the matching OrderInfo. The click listener is set on
 * OrderHallAdapter itself in initData and cleared in onDestroy.
 */
package com.selvoto.homeservicer.ui.orderHall

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.UrlAddress
import com.selvoto.homeservicer.databinding.FragmentOrderHallBinding
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.entity.order.OrderInfo
import com.selvoto.homeservicer.ui.orderHall.adapter.CDOrderHallAdapter
import com.selvoto.homeservicer.ui.orderHall.adapter.OrderHallAdapter
import com.selvoto.homeservicer.ui.orderHall.enity.Cdorder
import com.selvoto.homeservicer.util.AddressUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.view.CallPhoneDialog
import com.selvoto.homeservicer.view.CommonDialog
import com.selvoto.homeservicer.view.OrderCantgoDialog
import com.selvoto.homeservicer.view.SuccessDialog
import com.selvoto.homeservicer.webview.WebviewUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The older order hall on two ListViews: nearby orders (OrderHallAdapter, whose row buttons call
 * back here) and, unless cs is 1, a second tab with the long-term orders.
 */
@AndroidEntryPoint
class OrderHallFragment : Hilt_OrderHallFragment<OrderHallViewModel, FragmentOrderHallBinding>(),
    OrderHallAdapter.clickListener {

    /** The order of the last confirmed bid. */
    var orderId = ""
    /**
     * Refilled in place by the orderInfoList observer and edited by the bid, go, start and
     * feedback handlers. orderHallAdapter was built with this list and is notified after refills
     * and bid removals.
     */
    private val orderInfoList = ArrayList<OrderInfo>()
    private val cdorderList = ArrayList<Cdorder>()
    private var orderHallAdapter: OrderHallAdapter? = null
    private var cdOrderHallAdapter: CDOrderHallAdapter? = null
    /**
     * Overwritten from the "CS" preference in initData, with a default of 10. A value of 1 hides
     * the tabs, and 0 or 1 selects the on-time wording when the user confirms they can go.
     */
    private var cs = 10
    /**
     * tvStart, tvFinish, tvOrderState, tvTimeGo and btnGo hold views of the row whose go or start
     * button was tapped last. The goSuccess and startSuccess observers update these views, not a
     * row looked up by id.
     */
    private var tvStart: TextView? = null
    private var tvFinish: TextView? = null
    private var tvOrderState: TextView? = null
    private var tvTimeGo: TextView? = null
    private var btnGo: TextView? = null

    override fun getLayoutId(): Int = R.layout.fragment_order_hall

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.navbar.setBackIv()
        viewDataBinding.navbar.setTitle("订单大厅", R.color.white)
        cs = SPUtils[activity, "CS", 10] as Int
        orderHallAdapter = OrderHallAdapter(requireActivity(), orderInfoList)
        // The listener is registered on OrderHallAdapter rather than on the adapter instance, so
        // onDestroy has to clear it.
        OrderHallAdapter.setClickListener(this)
        viewDataBinding.lvOrderhall.adapter = orderHallAdapter
        viewDataBinding.lvOrderhall.setonRefreshListener { loadOrders() }
        cdOrderHallAdapter = CDOrderHallAdapter(requireActivity(), cdorderList)
        viewDataBinding.lvCdOrderhall.adapter = cdOrderHallAdapter
        viewDataBinding.lvCdOrderhall.setonRefreshListener { viewModel.loadCDOrderList() }
        // position includes the list's header rows, so headerViewsCount is subtracted. With one
        // header, position 1 opens the detail page for cdorderList[0] by its orderno.
        viewDataBinding.lvCdOrderhall.setOnItemClickListener { _, _, position, _ ->
            activity?.let { WebviewUtil.navToWebView(it, UrlAddress.cdOrderdetail + cdorderList[position - viewDataBinding.lvCdOrderhall.headerViewsCount].orderno) }
        }

        // With cs 1 no tabs are added, so the user cannot switch to the second list.
        if (cs == 1) {
            viewDataBinding.tabLayout.visibility = View.GONE
        } else {
            viewDataBinding.tabLayout.addTab(viewDataBinding.tabLayout.newTab().setText("保洁清洗"))
            viewDataBinding.tabLayout.addTab(viewDataBinding.tabLayout.newTab().setText("保姆月嫂育儿嫂"))
            viewDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Only position 1, the second tab, counts as the long-term list. A null tab
                    // gives false and shows the nearby list.
                    val cd = tab?.position == 1
                    viewDataBinding.lvOrderhall.visibility = if (cd) View.GONE else View.VISIBLE
                    viewDataBinding.lvCdOrderhall.visibility = if (cd) View.VISIBLE else View.GONE
                    // The long-term list is fetched again each time its tab is selected, not just
                    // once.
                    if (cd) viewModel.loadCDOrderList()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        viewModel.orderInfoList.observe(this) {
            orderInfoList.clear()
            orderInfoList.addAll(it)
            orderHallAdapter?.notifyDataSetChanged()
            // The empty-state text is visible for an empty result and hidden otherwise.
            viewDataBinding.tvNotOdrer.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            viewDataBinding.lvOrderhall.onRefreshComplete()
        }
        viewModel.cdorderList.observe(this) {
            cdorderList.clear()
            it?.let { list -> cdorderList.addAll(list) }
            cdOrderHallAdapter?.notifyDataSetChanged()
            viewDataBinding.lvCdOrderhall.onRefreshComplete()
        }
        // Error text goes into the permission notice, which nothing in this fragment hides again.
        viewModel.errorMsg.observe(this) {
            viewDataBinding.tvNotPermission.text = it
            viewDataBinding.tvNotPermission.visibility = View.VISIBLE
        }
        // A successful bid removes that order from the list. Ids are compared as strings, so an
        // order whose getId() is 42 is removed when the id sent is "42", and the adapter is
        // notified only if something was removed.
        viewModel.sbiddingSuccess.observe(this) { id ->
            if (orderInfoList.removeAll { it.getId().toString() == id }) {
                orderHallAdapter?.notifyDataSetChanged()
            }
        }
        // Marks matching orders with the single track type "chufa". It then shows the start view
        // and hides the go button and time of the row remembered by btnGoClick.
        viewModel.goSuccess.observe(this) { id ->
            orderInfoList.filter { it.getId().toString() == id }.forEach { it.setTrackTypes(arrayOf("chufa")) }
            tvStart?.visibility = View.VISIBLE
            btnGo?.visibility = View.GONE
            tvTimeGo?.visibility = View.GONE
        }
        // Stamps matching orders with the current time as their service start. The row remembered
        // by startService then shows the in-service state and its finish view.
        viewModel.startSuccess.observe(this) { id ->
            orderInfoList.filter { it.getId().toString() == id }.forEach { it.setStartServiceTime(Date()) }
            tvStart?.visibility = View.GONE
            tvOrderState?.text = "服务中"
            tvFinish?.visibility = View.VISIBLE
        }
        loadOrders()
    }

    private fun loadOrders() {
        // Without a known location no request is made.
        val latLng = AddressUtil.getLatLng() ?: return viewDataBinding.lvOrderhall.onRefreshComplete()
        // An empty selectCity preference falls back to 广州, and the user id defaults to an empty
        // string. Coordinates are sent as decimal strings.
        var city = SPUtils[activity, "selectCity", ""] as String
        if (city.isEmpty()) city = "广州"
        viewModel.getOrder(latLng.latitude.toString(), latLng.longitude.toString(),
            SPUtils[activity, "user_id", ""] as String, city)
    }

    /**
     * The "secret" argument is added only when secret is true. If the fragment has no activity,
     * the dialog is built but not shown.
     */
    private fun showCallDialog(phone: String?, title: String, secret: Boolean) {
        val dialog = CallPhoneDialog()
        val bundle = Bundle()
        bundle.putString("phoneNumber", phone)
        bundle.putString("phonetitle", title)
        if (secret) bundle.putString("secret", "true")
        dialog.arguments = bundle
        activity?.let { dialog.show(it.supportFragmentManager, "CallPhoneDialog") }
    }

    /**
     * Records a call event for the order with empty text and a last argument of false, unlike
     * feedback and chufa, which pass true. It then shows the customer's number with the secret
     * flag.
     */
    override fun call(orderId: String, phone: String) {
        viewModel.orderfeeback(orderId, "", "call", false)
        showCallDialog(phone, "客户电话", true)
    }

    override fun callKF() {
        // Uses the fixed number 000-00000000 when no dynamic config is loaded or the config has no
        // servicerPhone.
        showCallDialog(DynamicConfigMgr.loadDynamicConfig()?.servicerPhone ?: "000-00000000", "客服电话", false)
    }

    override fun openOrderCantgoDialog(orderId: String, tv: TextView, ll: LinearLayout) {
        val dialog = OrderCantgoDialog(context, "温馨提示", "是否能正常上门服务？", cs)
        // feedback fills this holder with the success dialog, and the same holder goes to the
        // thread started right after, so both refer to one dialog slot.
        val successDialog = Ref.ObjectRef<SuccessDialog>()
        dialog.setCallback(object : OrderCantgoDialog.Callback {
            override fun callback(string: String) {
                feedback(orderId, "不能正常服务,$string", R.color.red, tv, ll, successDialog)
                CantgoCallbackThread(successDialog).start()
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }

            override fun canGo() {
                // With the default cs of 10 the reply is 此订单我已安排好阿姨, and only cs 0 or 1 uses
                // 我确认能准时上门服务.
                val reason = if (cs == 0 || cs == 1) "我确认能准时上门服务" else "此订单我已安排好阿姨"
                feedback(orderId, reason, R.color.ft_text_darkgray, tv, ll, successDialog)
                CantgoCanGoThread(successDialog).start()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Sends the text with a last argument of true, shows it in the row in the given color, and
     * stores it on every matching OrderInfo. It then shows a success dialog. When the fragment is
     * detached, no dialog is created and the holder stays empty.
     */
    private fun feedback(orderId: String, text: String, color: Int, tv: TextView, ll: LinearLayout,
                         successDialog: Ref.ObjectRef<SuccessDialog>) {
        viewModel.orderfeeback(orderId, text, "feedback", true)
        tv.text = text
        tv.setTextColor(resources.getColor(color))
        ll.visibility = View.VISIBLE
        orderInfoList.filter { it.getId().toString() == orderId }.forEach { it.setFeedback(text) }
        activity?.let { successDialog.element = SuccessDialog(it, "已收到反馈", R.drawable.success_icon_green) }
        successDialog.element?.show()
    }

    /**
     * Only remembers the row's views and sends the chufa event. The row changes later, in the
     * goSuccess observer.
     */
    override fun btnGoClick(tv_start: TextView, time: TextView, btnGo: TextView, orderId: String) {
        tvStart = tv_start
        tvTimeGo = time
        this.btnGo = btnGo
        viewModel.orderfeeback(orderId, "", "chufa", true)
    }

    /**
     * The views are remembered even when the fragment has no activity and so no request is made.
     */
    override fun startService(orderId: String, tv_start: TextView, tv_finish: TextView, tv_order_state: TextView) {
        tvStart = tv_start
        tvFinish = tv_finish
        tvOrderState = tv_order_state
        activity?.let { viewModel.startsrv(it, orderId) }
    }

    /**
     * The dialog's button labels come from string resources. ApplyOrderCallback receives the order
     * id, this fragment and the dialog, and handles the user's choice.
     */
    override fun applyOrder(orderId: String) {
        val dialog = CommonDialog(activity, "抢单提示", "确定是否要抢此单",
            arrayOf(getString(R.string.not_apply_order), getString(R.string.apply_order)))
        dialog.setCallback(ApplyOrderCallback(orderId, this, dialog))
        dialog.show()
    }

    override fun getNetState(netState: Int) {
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the listener set on OrderHallAdapter no longer refers
        // to this fragment.
        OrderHallAdapter.setClickListener(null)
        super.onDestroy()
    }
}
