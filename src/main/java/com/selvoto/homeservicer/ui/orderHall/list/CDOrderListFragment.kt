/*
 * Shows orders from the view model in a list, lets the user bid on an order or read its long
 * detail text in a full-screen dialog, and opens an order's web detail page. The fragment observes
 * three LiveData streams: a new order list refills the rows, a city change triggers a reload, and
 * a successful bid removes the matching row. mOrderInfoList is passed to the adapter when it is
 * built and refilled on every update. The ripple animation on the apply view runs only while its
 * row is attached to the window.
 */
package com.selvoto.homeservicer.ui.orderHall.list

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.constant.UrlAddress
import com.selvoto.homeservicer.ui.orderHall.OrderHallViewModel
import com.selvoto.homeservicer.ui.orderHall.enity.Cdorder
import com.skyfishjy.library.RippleBackground

/**
 * Supplies createAdapter and loadData to BaseListFragment, whose quickAdapter, viewDataBinding and
 * navToWebview are used below.
 */
class CDOrderListFragment(viewModel: OrderHallViewModel) : BaseListFragment<Cdorder>(viewModel) {
    /**
     * Passed to the adapter's constructor and resubmitted after each refill, so the fragment and
     * the adapter work from this one list.
     */
    val mOrderInfoList: MutableList<Cdorder> = mutableListOf<Cdorder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cdorderList.observe(viewLifecycleOwner) { orderInfoList ->
            mOrderInfoList.clear()
            mOrderInfoList.addAll(orderInfoList)
            // The list is refilled in place and then resubmitted, so notifyDataSetChanged follows
            // to rebind every row.
            quickAdapter.submitList(mOrderInfoList)
            quickAdapter.notifyDataSetChanged()
        }

        // If a city value is already set, LiveData delivers it as soon as observation starts,
        // which triggers a load.
        viewModel.selectCity.observe(viewLifecycleOwner){
            loadData()
        }

        // Removes the first row whose orderno matches the bid's order number. The break ends the
        // scan right after the removal, and no match leaves the rows unchanged.
        viewModel.cdbidSuccess.observe(viewLifecycleOwner) { orderno ->
            for (orderInf in mOrderInfoList){
                if (orderInf.orderno==orderno){
                    quickAdapter.remove(orderInf)
                    break
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<Cdorder, QuickViewHolder> {
        return object : BaseQuickAdapter<Cdorder, QuickViewHolder>(mOrderInfoList) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Cdorder?) {
                item?.run {
                    // The money value gets a suffix meaning "about ... yuan", so 3000 shows as
                    // "3000元左右".
                    holder.getView<TextView>(R.id.tv_dynamic_price).text = "${money}元左右"
                    holder.getView<TextView>(R.id.tv_order_timeago).text = timeago
                    val tvTag = holder.getView<TextView>(R.id.tv_tag)
                    tvTag.visibility = if (TextUtils.isEmpty(tag)) View.GONE else View.VISIBLE
                    tvTag.text = tag

                    val tvPlanTime = holder.getView<TextView>(R.id.tv_plan_time)
                    // An empty or null worktime falls back to the emergency text.
                    tvPlanTime.text = if (TextUtils.isEmpty(worktime)) emergency else worktime

                    val llAddr = holder.getView<View>(R.id.ll_order_address_box)
                    llAddr.visibility = if (TextUtils.isEmpty(addr)) View.GONE else View.VISIBLE
                    holder.getView<TextView>(R.id.tv_order_address).text = addr

                    val tvContent = holder.getView<TextView>(R.id.tv_order_workcontent)
                    tvContent.visibility =
                        if (TextUtils.isEmpty(workcontent)) View.GONE else View.VISIBLE
                    tvContent.text = workcontent
                    val tvOrdType = holder.getView<TextView>(R.id.tv_order_type)
                    // HTML typenameHtml takes priority. It is rendered with FROM_HTML_MODE_LEGACY
                    // on API 24 and above, and with the older overload otherwise. If it is empty,
                    // typename is used with each "▪" turned into " | ", so "A▪B" becomes "A | B".
                    // If both are empty, the text is not set here.
                    if (!TextUtils.isEmpty(typenameHtml)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tvOrdType.text = Html.fromHtml(typenameHtml, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            @Suppress("DEPRECATION")
                            tvOrdType.text = Html.fromHtml(typenameHtml)
                        }
                    } else if (!TextUtils.isEmpty(typename)) {
                        if (typename.contains("▪")) {
                            tvOrdType.text = typename.replace("▪", " | ")
                        } else {
                            tvOrdType.text = typename
                        }
                    }
                    val  tvDynamicPriceLabel= holder.getView<TextView>(R.id.tv_dynamic_price_label)
                    // An ordertype of 2 labels the price as take-home income. Every other value
                    // labels it as monthly wage.
                    if (ordertype==2){
                        tvDynamicPriceLabel.text="到手收入"
                    }else{
                        tvDynamicPriceLabel.text="每月工资"
                    }

                    val tvMoreDetail = holder.getView<TextView>(R.id.tv_order_work_detail)
                    // A null or empty moredetail shows "暂无" ("none yet").
                    tvMoreDetail.text = if (moredetail.isNullOrEmpty()) "暂无" else moredetail

                    holder.getView<View>(R.id.tv_apply_order).setOnClickListener() {
                        // Bids on this row's order with 0 as the second argument. A successful bid
                        // comes back through cdbidSuccess, which removes the row.
                        viewModel.bidcdorder(orderno,0)
                    }
                    holder.getView<View>(R.id.tv_order_work_detail).setOnClickListener {
                        val builder =
                            AlertDialog.Builder(requireActivity(), R.style.Dialog)
                        // The dialog is shown first so its window exists. The window is then
                        // stretched to MATCH_PARENT with zero padding, and only after that is the
                        // inflated view set as its content.
                        val alertDialog = builder.show()
                        val window = alertDialog.window
                        if (window != null) {
                            val layoutParams = window.attributes
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            window.attributes = layoutParams
                            window.decorView.setPadding(0, 0, 0, 0)
                        }

                        val view = LayoutInflater.from(requireActivity())
                            .inflate(R.layout.dialog_layout_bigtext, null)
                        view.findViewById<TextView>(R.id.tv_order_workcontent).text=moredetail
                        // Tapping either the text or the ll_view container closes the dialog.
                        view.findViewById<TextView>(R.id.tv_order_workcontent).setOnClickListener {
                            alertDialog.dismiss()
                        }
                        view.findViewById<View>(R.id.ll_view).setOnClickListener {
                            alertDialog.dismiss()
                        }
                        alertDialog.setContentView(view)
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context, parent: ViewGroup, viewType: Int
            ): QuickViewHolder {
                // Every row uses the same layout whatever the viewType.
                return QuickViewHolder(R.layout.cd_order_listview_item_2, parent)
            }
        }.apply {
            // When the list is empty, the empty_order layout is shown instead.
            isStateViewEnable = true
            setStateViewLayout(requireContext(), R.layout.empty_order)
            addOnViewAttachStateChangeListener(object : BaseQuickAdapter.OnViewAttachStateChangeListener {
                override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
                    if (holder is QuickViewHolder) {
                        val view = holder.getView<RippleBackground>(R.id.view_apply_order)
                        val dd = holder.getView<View>(R.id.view_apply_order)
                        // The ripple starts only when view_apply_order is visible. Detaching stops
                        // it unconditionally, so rows that leave the window stop animating.
                        if (dd.visibility == View.VISIBLE) {
                            view.startRippleAnimation()
                        }
                    }
                }

                override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
                    if (holder is QuickViewHolder) {
                        val view = holder.getView<RippleBackground>(R.id.view_apply_order)
                        view.stopRippleAnimation()
                    }
                }
            })
            setOnItemClickListener { adapter, view, position ->
                // A tap on a non-current item only scrolls to it; tapping the current one opens its details
                if (viewDataBinding.recyclerView.currentItem != position) {
                    viewDataBinding.recyclerView.currentItem = position
                    return@setOnItemClickListener
                }
                // Only the current item reaches this point. Its orderno is appended to
                // cdOrderdetail to form the page address.
                adapter.getItem(position)?.apply {
                    navToWebview(
                        "${UrlAddress.cdOrderdetail}${orderno}",
                        requireActivity()
                    )
                }
            }
        }
    }

    override fun loadData() {
        // A city that has not been set is sent as an empty string.
        viewModel.getCDOrder(1000,viewModel.selectCity.value ?:"")
    }

    /**
     * Does nothing here. Rows leave the list only through cdbidSuccess or a reload.
     */
    override fun onFinishOrder(orderNo: String) {

    }
}
