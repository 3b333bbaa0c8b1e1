/*
 * Shows the order hall's order list and turns the view model's results into row updates. The view
 * model fills orderInfoList, and that list is copied into mOrderInfoList. The adapter built in
 * createAdapter holds that same list. Its rows call view-model actions: bidding, starting service,
 * feedback, departure and the call record. The LiveData observers then remove or rebind the
 * matching rows, matching on the order id as a string. Feedback entered in a row is written into
 * the view at once and also stored through updateItemFeedBack, so the text survives when the row
 * is bound again.
 */
package com.selvoto.homeservicer.ui.orderHall.list

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.UrlAddress
import com.selvoto.homeservicer.entity.order.OrderInfo
import com.selvoto.homeservicer.ui.orderHall.OrderHallViewModel
import com.selvoto.homeservicer.ui.orderHall.adapter.OrderHallAdapter
import com.selvoto.homeservicer.util.AddressUtil
import com.selvoto.homeservicer.util.DateUtil
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.HomeServicerUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.CommonDialog
import com.selvoto.homeservicer.view.OrderCantgoDialog
import com.selvoto.homeservicer.view.SuccessDialog
import com.skyfishjy.library.RippleBackground
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Takes the shared OrderHallViewModel and passes it to BaseListFragment, which supplies viewModel,
 * quickAdapter, loadData and the navigation helpers used here.
 */
class OrderListFragment(viewModel: OrderHallViewModel) : BaseListFragment<OrderInfo>(viewModel) {

    /**
     * The adapter is created with this same list instance, so clearing or refilling it here
     * changes what the adapter iterates, and remove or set on the adapter change it in turn.
     */
    val mOrderInfoList = mutableListOf<OrderInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the whole list, so rows reflect only the latest fetch. A null
        // emission throws at the !! below.
        viewModel.orderInfoList.observe(viewLifecycleOwner, Observer {
            mOrderInfoList.clear()
            mOrderInfoList.addAll(it!!)
            // Submitting the list instance the adapter already holds may not be seen as a change,
            // so the full refresh on the next line redraws every row.
            quickAdapter.submitList(mOrderInfoList)
            quickAdapter.notifyDataSetChanged()
        })

        // The emitted value is the id of a successfully bid order. That row is removed so the
        // order leaves the hall; an id not in the list is ignored.
        viewModel.sbiddingSuccess.observe(viewLifecycleOwner, Observer {
            mOrderInfoList.find { item -> item.getId().toString() == it }?.let { info ->
                quickAdapter.remove(info)
            }
        })

        viewModel.goSuccess.observe(viewLifecycleOwner, Observer {
            // A matching order gets a track-type array holding only this entry, and set then
            // rebinds its row so the state helper sees the new value.
            val trackTypes = arrayOf("chufa")

            mOrderInfoList.forEach { item ->
                if (item.getId().toString() == it) {
                    item.setTrackTypes(trackTypes)
                    val indexOf = mOrderInfoList.indexOf(item)
                    quickAdapter.set(indexOf, item)
                }
            }
        })
        // A started order is marked with status 2, which moves it out of the waiting-for-bid
        // branch of the binder. Its start time becomes the current time.
        viewModel.startSuccess.observe(viewLifecycleOwner, Observer {
            mOrderInfoList.forEach { item ->
                if (item.getId().toString() == it) {
                    item.setOrderStatus(2)
                    // The pattern must match the string DateUtil.getNowDate returns, otherwise
                    // SimpleDateFormat.parse throws ParseException.
                    @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    item.setStartServiceTime(format.parse(DateUtil.getNowDate(Date())))
                    val indexOf = mOrderInfoList.indexOf(item)
                    quickAdapter.set(indexOf, item)
                }
            }
        })
        // The first load happens only after all observers are registered, so no result arrives
        // before its handler exists.
        loadData()
    }

    override fun createAdapter(): BaseQuickAdapter<OrderInfo, QuickViewHolder> {
        return object : BaseQuickAdapter<OrderInfo, QuickViewHolder>(mOrderInfoList) {
            /**
             * Listeners are set again on every bind, so a recycled holder always acts on the item
             * it currently shows rather than an earlier one.
             */
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OrderInfo?) {
                if (item != null) {
                    // Only sends the start request; the row changes when startSuccess emits this
                    // order's id.
                    holder.getView<View>(R.id.tv_start).setOnClickListener {
                        viewModel.startsrv(requireContext(), item.getId().toString())
                    }
                    holder.getView<View>(R.id.tv_finish).setOnClickListener {
                        // Orders without an order number have no detail page, so the tap does
                        // nothing.
                        if (item.getOrderNumber() != null) {
                            val finishUrl = UrlAddress.orderdetail + item.getOrderNumber()
                            navToWebview(finishUrl, requireActivity())
                        }
                    }
                    holder.getView<View>(R.id.tv_apply_order).setOnClickListener {
                        val id = item.getId()
                        if (id != null) {
                            val id1 = id
                            // The bid is sent only after the user confirms in the second button's
                            // callback, and only if the fragment is still attached to an activity.
                            val dialog = CommonDialog(activity, "抢单提示", "确定是否要抢此单", arrayOf(this@OrderListFragment.getString(R.string.not_apply_order), this@OrderListFragment.getString(R.string.apply_order)))
                            dialog.setCallback(object : CommonDialog.Callback {
                                override fun callback() {
                                    dialog.dismiss()
                                    this@OrderListFragment.activity?.let {
                                        viewModel.sbidding(it, id1.toString())
                                    }
                                }

                                override fun cancel() {
                                    dialog.dismiss()
                                }
                            })
                            dialog.show()
                        }
                    }
                    holder.getView<View>(R.id.tv_order_feedback).setOnClickListener {
                        val id = item.getId()
                        if (id != null) {
                            val orderId = id.toString() ?: return@setOnClickListener
                            // The stored CS value defaults to 10 when absent. It is passed to the
                            // dialog and later chooses the can-go wording.
                            val cs = SPUtils.get(activity, "CS", 10) as Int
                            val dialog = OrderCantgoDialog(context, "温馨提示", "是否能正常上门服务？", cs)
                            dialog.setCallback(object : OrderCantgoDialog.Callback {
                                // The user chose "cannot serve" with a reason. The feedback is
                                // sent, the row's text turns red and the feedback box shows, and
                                // the stored item is updated. A confirmation dialog then closes
                                // itself after 2000 ms through a post on the row view.
                                override fun callback(string: String) {
                                    viewModel.orderfeeback(orderId, "不能正常服务,$string", "feedback", true)
                                    var mSuccessDialog: SuccessDialog? = null
                                    activity?.let { mSuccessDialog = SuccessDialog(it, "已收到反馈", R.drawable.success_icon_green) }
                                    val tv = holder.getView<View>(R.id.tv_feedback) as TextView
                                    tv.text = "不能正常服务,$string"
                                    tv.setTextColor(activity!!.resources.getColor(R.color.red))
                                    holder.getView<View>(R.id.ll_feedback).setVisibility(View.VISIBLE)
                                    updateItemFeedBack(orderId, "不能正常服务,$string")
                                    mSuccessDialog?.show()
                                    holder.itemView.postDelayed({ mSuccessDialog?.dismiss() }, 2000L)
                                    dialog.dismiss()
                                }

                                override fun cancel() {
                                    dialog.dismiss()
                                }

                                override fun canGo() {
                                    // CS of 0 or 1 picks the on-time confirmation text; any other
                                    // value, including the default 10, picks the text saying a
                                    // worker is arranged.
                                    val canCantFeedback = if (cs == 0 || cs == 1) "我确认能准时上门服务" else "此订单我已安排好阿姨"
                                    viewModel.orderfeeback(orderId, canCantFeedback, "feedback", true)
                                    val tv = holder.getView<View>(R.id.tv_feedback) as TextView
                                    tv.text = canCantFeedback
                                    tv.setTextColor(activity!!.resources.getColor(R.color.ft_text_darkgray))
                                    holder.getView<View>(R.id.ll_feedback).setVisibility(View.VISIBLE)
                                    var mSuccessDialog: SuccessDialog? = null
                                    activity?.let { mSuccessDialog = SuccessDialog(it, "已收到反馈", R.drawable.success_icon_green) }
                                    mSuccessDialog?.show()
                                    updateItemFeedBack(orderId, canCantFeedback)
                                    holder.itemView.postDelayed({ mSuccessDialog?.dismiss() }, 2000L)
                                    dialog.dismiss()
                                }
                            })
                            dialog.show()
                        }
                    }

                    // Sends a departure event with empty text. The row's track state changes only
                    // when goSuccess later emits this id.
                    holder.getView<View>(R.id.btn_go).setOnClickListener {
                        val id = item.getId()
                        if (id != null) {
                            val orderId = id.toString()
                            if (orderId != null) {
                                viewModel.orderfeeback(orderId, "", "chufa", true)
                            }
                        }
                    }

                    holder.getView<View>(R.id.tv_contact_user).setOnClickListener {
                        val ele = item.getResident()
                        // An empty or missing phone number shows a toast and records nothing.
                        // Otherwise a call event is logged with the last flag false, and then the
                        // dial dialog opens.
                        if (TextUtils.isEmpty(ele?.getCellphone())) {
                            ToastUtils.showToast(context, "电话号码有误")
                        } else {
                            viewModel.orderfeeback(item.getId().toString(), "", "call", false)
                            ele?.getCellphone()?.let { callDialog(it) }
                        }
                    }

                    holder.getView<View>(R.id.ll_order_address_box).setOnClickListener {
                        // The destination is given as longitude, latitude and the house address.
                        // Uri.encode keeps spaces or '&' in the address from breaking the query
                        // string.
                        val navPathUrl = "https://uri.amap.com/navigation?to=" + item.getAddrLng() + "," + item.getAddrLat() + "," + Uri.encode(item.getHouseAddr()) + "&mode=bus&policy=0&src=bjwx&coordinate=gaode&callnative=0"
                        navToWebview(navPathUrl, requireActivity())
                    }

                    // 地址
                    val tv_order_address = holder.getView<View>(R.id.tv_order_address) as TextView
                    // The address line is hidden when the house address is null or empty, though
                    // its text is still set below.
                    tv_order_address.setVisibility(if (StringUtil.isNotNullAndEmpty(item.getHouseAddr())) View.VISIBLE else View.GONE)
                    val transit = item.getTransit()
                    tv_order_address.text = HomeServicerUtil.setAddress(item.getHouseAddr(), transit)
                    //===== 反馈
                    val feedbackTxtView = holder.getView<View>(R.id.tv_feedback) as TextView
                    // The colour is chosen from the text itself. Stored feedback containing the
                    // "cannot" word is red and anything else is dark gray, so it matches the
                    // colours set in the dialog callbacks. Missing feedback shows a red
                    // placeholder.
                    if (!TextUtils.isEmpty(item.getFeedback())) {
                        if (item.getFeedback()!!.contains("不能")) {
                            feedbackTxtView.setTextColor(context.resources.getColor(R.color.red))
                        } else {
                            feedbackTxtView.setTextColor(context.resources.getColor(R.color.ft_text_darkgray))
                        }
                        feedbackTxtView.text = item.getFeedback()
                    } else {
                        feedbackTxtView.text = "该订单暂未反馈"
                        feedbackTxtView.setTextColor(context.resources.getColor(R.color.red))
                    }
                    val mCurrentTime = Date()
                    val tv_time_go = holder.getView<View>(R.id.tv_time_go) as TextView
                    // The gap between plan time and now is computed only at bind time, so it
                    // updates only when the row is bound again.
                    tv_time_go.text = if (item.getPlanTime() != null) OrderHallAdapter.getDatePoor(item.getPlanTime(), mCurrentTime) else ""
                    val tv_order_service = holder.getView<View>(R.id.tv_order_service) as TextView
                    if (item.getResident() == null) {
                        tv_order_service.setVisibility(View.GONE)
                    } else {
                        tv_order_service.setVisibility(View.VISIBLE)
                    }
                    // 订单状态 0、1：等待抢单
                    val orderStatus = item.getOrderStatus()
                    // Statuses 0 and 1 are the waiting-for-bid case. All service buttons are
                    // hidden and only the rippling apply view shows. A null status falls to the
                    // else branch.
                    if (orderStatus != null && orderStatus == 0 || orderStatus != null && orderStatus == 1) {
                        holder.getView<View>(R.id.btn_go).setVisibility(View.GONE)
                        holder.getView<View>(R.id.tv_contact_user).setVisibility(View.GONE)
                        holder.getView<View>(R.id.tv_order_feedback).setVisibility(View.GONE)
                        holder.getView<View>(R.id.tv_finish).setVisibility(View.GONE)
                        holder.getView<View>(R.id.tv_time_go).setVisibility(View.GONE)
                        holder.getView<View>(R.id.tv_start).setVisibility(View.GONE)
                        val state_txt_view = holder.getView<View>(R.id.tv_order_state) as TextView
                        state_txt_view.setTextColor(context.resources.getColor(R.color.white))
                        state_txt_view.text = "等待抢单"
                        holder.getView<View>(R.id.ll_order_state).setBackgroundResource(R.drawable.bg_order_state_bid)
                        holder.getView<View>(R.id.view_apply_order).setVisibility(View.VISIBLE)
                        holder.getView<View>(R.id.ll_feedback).setVisibility(View.GONE)
                    } else {
                        // Every other status, including 2 set by startSuccess, lets
                        // HomeServicerUtil decide the state text and which action buttons show.
                        // This branch then applies the in-service background and shows the
                        // feedback box.
                        HomeServicerUtil.orderStateAdapterNew(item, holder.getView<View>(R.id.tv_order_state) as TextView, holder.getView<View>(R.id.tv_contact_user) as TextView, holder.getView<View>(R.id.tv_order_feedback) as TextView, holder.getView<View>(R.id.tv_time_go) as TextView, holder.getView<View>(R.id.btn_go) as TextView, holder.getView<View>(R.id.tv_start) as TextView, holder.getView<View>(R.id.tv_finish) as TextView, holder.getView<View>(R.id.ll_order_address_box), holder.getView<View>(R.id.ll_order_address_box))
                        holder.getView<View>(R.id.view_apply_order).setVisibility(View.GONE)
                        holder.getView<View>(R.id.ll_feedback).setVisibility(View.VISIBLE)
                        val state_txt_view = holder.getView<View>(R.id.tv_order_state) as TextView
                        state_txt_view.setTextColor(context.resources.getColor(R.color.white))
                        holder.getView<View>(R.id.ll_order_state).setBackgroundResource(R.drawable.bg_order_state_serv)
                    }
                    // The content and price helpers run for every status, after the state branch
                    // has set button visibility.
                    HomeServicerUtil.showOrderContentAdapterNew(item, holder.getView<View>(R.id.tv_reward_discount) as TextView, holder.getView<View>(R.id.tv_order_type) as TextView, holder.getView<View>(R.id.ll_order_price_box) as LinearLayout, holder.getView<View>(R.id.tv_order_service) as TextView, holder.getView<View>(R.id.tv_plan_time) as TextView)
                    HomeServicerUtil.showOrderPrePayAdapter(item, holder.getView<View>(R.id.ll_dynamic_price) as LinearLayout, holder.getView<View>(R.id.tv_order_price) as TextView, holder.getView<View>(R.id.tv_dynamic_price) as TextView)

                    // 续单按钮（6-续单）
                    val tv_xudan = holder.getView<View>(R.id.tv_xudan) as TextView
                    val serviceType = item.getServiceType()
                    // The renew label needs status 0, a previous order id and service type 6, all
                    // three at once.
                    if (orderStatus == 0 && item.getLastId() != null && serviceType != null && 6 == serviceType) {
                        tv_xudan.setVisibility(View.VISIBLE)
                        tv_xudan.text = "续单"
                    } else {
                        tv_xudan.setVisibility(View.GONE)
                    }

                    // Runs after every visibility change above, so margins follow the buttons
                    // actually shown. Example: children gone, visible, visible give left margins
                    // none changed, 0 and 5dp, because only visible children are counted.
                    val ll_btn = holder.getView<View>(R.id.ll_btn) as LinearLayout
                    var count = 0
                    for (i in 0 until ll_btn.childCount) {
                        val view = ll_btn.getChildAt(i)
                        if (view.visibility == View.VISIBLE) {
                            val layoutParams = view.layoutParams
                            (layoutParams as LinearLayout.LayoutParams).leftMargin =
                                if (count == 0) 0 else getDp(5)
                            count++
                        }
                    }
                    // 订单类型图片
                    val iv_order_type = holder.getView<View>(R.id.iv_order_type) as ImageView
                    Glide.with(iv_order_type).load("https://www.appserver.example/" + item.getOrderTypePic()).into(iv_order_type)
                }
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.order_listview_item_2, parent)
            }
        }.apply {
            // Shows the empty-order layout when the list has no items.
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.empty_order)
            // The ripple starts on attach only when the apply view is visible, which is the
            // waiting-for-bid case. It is stopped on every detach, so off-screen rows do not keep
            // animating.
            addOnViewAttachStateChangeListener(object : BaseQuickAdapter.OnViewAttachStateChangeListener {
                override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
                    if (holder is QuickViewHolder) {
                        holder.getView<View>(R.id.view_apply_order).let {
                            it as RippleBackground
                            if (holder.getView<View>(R.id.view_apply_order).visibility == View.VISIBLE) {
                                it.startRippleAnimation()
                            }
                        }
                    }
                }

                override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
                    if (holder is QuickViewHolder) {
                        holder.getView<View>(R.id.view_apply_order).let {
                            it as RippleBackground
                            it.stopRippleAnimation()
                        }
                    }
                }

            })
            // The first tap on an item that is not current only moves the list's currentItem to
            // it. A tap on the already-current item opens its detail page, if it has an order
            // number.
            setOnItemClickListener { adapter, view, position ->
                var currentItemPos = viewDataBinding.recyclerView.currentItem
                if (currentItemPos != position) {
                    viewDataBinding.recyclerView.currentItem = position
                    return@setOnItemClickListener
                }
                getItem(position)?.let { item ->
                    val orderNumber = item.getOrderNumber()
                    if (orderNumber != null) {
                        val navPathUrl = UrlAddress.orderdetail + orderNumber
                        navToWebview(navPathUrl, requireActivity())
                    }
                }
            }
        }
    }

    override fun loadData() {
        // No request is made when AddressUtil has no location. When the city preference is empty,
        // a fixed default city is sent.
        AddressUtil.getLatLng()?.let {
            var cityName = SPUtils.get(activity, "selectCity", "") as String
            if (cityName.isEmpty()) {
                cityName = "广州"
            }
            val latitudeStr = it.latitude.toString()
            val longitudeStr = it.longitude.toString()
            DebugUtil.printErr("-orderHall-scheduleFindMyNewOrdersActionUrl-lat" + latitudeStr + ",lng" + longitudeStr)
            val userIdStr = SPUtils.get(activity, "user_id", "") as String
            // Coordinates go as plain toString() text, and the user id defaults to an empty string
            // when not stored. The results come back through orderInfoList.
            viewModel.getOrder(latitudeStr, longitudeStr, userIdStr, cityName)
        }
    }

    /**
     * Removes every row whose order number equals orderNo, so duplicates all go.
     */
    override fun onFinishOrder(orderNo: String) {
        // 遍历副本：remove 会修改适配器共用的列表
        mOrderInfoList.toList().forEach {
            if (it.getOrderNumber() == orderNo) {
                quickAdapter.remove(it)
            }
        }
    }

    /**
     * Writes the feedback into every item whose id matches and rebinds it through set. Later binds
     * then show the same text and colour that the dialog callback put on screen.
     */
    fun updateItemFeedBack(id: String, str: String) {
        mOrderInfoList.forEach {
            if (it.getId().toString() == id) {
                it.setFeedback(str)
                val indexOf = mOrderInfoList.indexOf(it)
                quickAdapter.set(indexOf, it)
            }
        }
    }
}
