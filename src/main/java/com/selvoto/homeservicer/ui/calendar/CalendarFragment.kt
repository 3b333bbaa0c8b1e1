/*
 * Shows a month calendar marked with each day's order count and leave days, plus a list of the
 * selected day's orders with per-row actions. initData reads today's date into mYear, mMonth and
 * mDay, builds the list adapter and calls getOrder, which registers the observers for month marks
 * and day orders. Fetches are started from onResume, onCalendarSelect and getNetState, always with
 * the stored date. Row actions from the adapter first store the row's id and views in fields, then
 * call the view model. The matching LiveData observer later reads those fields to update the row.
 */
package com.selvoto.homeservicer.ui.calendar

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.databinding.FragmentCalendarBinding
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.entity.WorkerDynamicConfig
import com.selvoto.homeservicer.entity.order.CalendarOrderInfo
import com.selvoto.homeservicer.entity.order.OrderInfo
import com.selvoto.homeservicer.ui.calendar.adapter.CalendarOrderAdapter
import com.selvoto.homeservicer.ui.calendar.bean.Group
import com.selvoto.homeservicer.ui.orderHall.adapter.OrderHallAdapter
import com.selvoto.homeservicer.util.DateUtil
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.util.ToastUtils
import com.selvoto.homeservicer.view.CallPhoneDialog
import com.selvoto.homeservicer.view.CommonDialog
import com.selvoto.homeservicer.view.OrderCantgoDialog
import com.selvoto.homeservicer.view.SuccessDialog

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.concurrent.thread

/**
 * Receives date selection and year changes from the calendar widget, and row actions through
 * CalendarOrderAdapter.clickListener.
 */
@AndroidEntryPoint
class CalendarFragment :
    Hilt_CalendarFragment<CalendarViewModel, FragmentCalendarBinding>(),
    CalendarView.OnCalendarSelectListener,
    AdapterView.OnItemClickListener,
    CalendarOrderAdapter.clickListener,
    CalendarView.OnYearChangeListener {

    /**
     * Row views captured by startService and btnGoClick and read by the startSuccess and goSuccess
     * observers; only the most recently tapped row is held.
     */
    private var tv_start: TextView? = null
    private var tv_order_state: TextView? = null
    private var tv_finish: TextView? = null
    private var tv_start_go: TextView? = null
    private var tv_time_go: TextView? = null
    private var btn_go: TextView? = null
    /**
     * Last selected date, seeded with today. onResume and getCalendarList refetch with it, and
     * onCalendarSelect compares a new selection against it.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * Filled in getOrder from the "user_id" preference, defaulting to an empty string, and passed
     * to every fetch.
     */
    private var serverId = ""
    private var gData: MutableList<Group>? = null
    /**
     * Backing list shared with the adapter. updateItem, updateItemChufa, removeItem and the
     * qingjiaList observer change it in place and then notify.
     */
    private var mCalendarOrderInfoList: MutableList<CalendarOrderInfo>? = null
    private var mCalendarOrderAdapter: CalendarOrderAdapter? = null
    var mOrderInfoList: MutableList<OrderInfo>? = null
    var mOrderHallAdapter: OrderHallAdapter? = null
    /**
     * Read from the "CS" preference in initData, with 10 as the default. It is passed to
     * OrderCantgoDialog and also chooses the canGo feedback text.
     */
    private var cs = 10
    /**
     * Set in applyOrder before the bid request; the sbiddingSuccess observer removes that row and
     * removeItem resets this to "".
     */
    var orderId = ""
    /**
     * Shared by startService and btnGoClick, so whichever row was tapped last owns it. It is
     * cleared after updateItem or updateItemChufa runs.
     */
    private var startServiceId = ""

    override fun getLayoutId(): Int = R.layout.fragment_calendar

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.navbar.setBackIv()
        viewDataBinding.navbar.setTitle(
            "保洁订单日历",
            R.color.white
        )

        // Scrolls the calendar back to today.
        viewDataBinding.flCurrent.setOnClickListener {
            viewDataBinding.calendarView.scrollToCurrent()
        }
        // The first tap only expands a collapsed calendar. A tap while expanded opens the year
        // picker and shows the year alone. The lunar and year labels stay hidden until
        // onCalendarSelect shows them again.
        viewDataBinding.tvMonthDay.setOnClickListener {
            if (!viewDataBinding.calendarLayout.isExpand) {
                viewDataBinding.calendarLayout.expand()
                return@setOnClickListener
            }
            viewDataBinding.calendarView.showYearSelectLayout(mYear)
            viewDataBinding.tvLunar.visibility = View.GONE
            viewDataBinding.tvYear.visibility = View.GONE
            viewDataBinding.tvMonthDay.text = mYear.toString()
        }
        viewDataBinding.ibCalendar.setImageResource(R.drawable.ic_calendar)
        // The initial stored date is today, so the first fetches load the current month and day.
        mMonth = viewDataBinding.calendarView.curMonth
        mYear = viewDataBinding.calendarView.curYear
        mDay = viewDataBinding.calendarView.curDay
        viewDataBinding.calendarView.setOnCalendarSelectListener(this)
        viewDataBinding.calendarView.setOnYearChangeListener(this)
        viewDataBinding.tvYear.text = viewDataBinding.calendarView.curYear.toString()
        viewDataBinding.tvMonthDay.text = "${viewDataBinding.calendarView.curMonth}月${viewDataBinding.calendarView.curDay}日"
        viewDataBinding.tvLunar.text = "今日"
        viewDataBinding.tvCurrentDay.text = viewDataBinding.calendarView.curDay.toString()
        viewDataBinding.calendarView.setWeekStarWithSun()
        // The preference value is cast straight to Int, so it has to have been stored as an Int.
        cs = SPUtils[activity, "CS", 10] as Int
        // 设置Listview样式
        initListView()
        getOrder()
        activity?.let { StatusBarUtils.setStatusBarColor(it, R.color.white) }
        activity?.let { StatusBarUtils.setStatusTextColor(true, it) }

        // Any value other than "ok" is ignored, and so is an empty orderId.
        viewModel.sbiddingSuccess.observe(this) {
            if (it == "ok") {
                if (orderId != "") {
                    removeItem(orderId)
                }
            }
        }
        // On "ok", flips the captured row's views to the in-service state and then marks the list
        // item as started.
        viewModel.startSuccess.observe(this) {
            if (it == "ok") {
                tv_start?.visibility = View.GONE
                tv_order_state?.text = "服务中"
                tv_finish?.visibility = View.VISIBLE
                ToastUtils.showToast(context, "订单已开始服务")
                if (startServiceId != "") {
                    updateItem(startServiceId)
                }
            }
        }
        // On "ok", shows the captured row's departure label and hides its button and time, then
        // records the departure on the list item.
        viewModel.goSuccess.observe(this) {
            if (it == "ok") {
                tv_start_go?.visibility = View.VISIBLE
                btn_go?.visibility = View.GONE
                tv_time_go?.visibility = View.GONE
                if (startServiceId != "") {
                    updateItemChufa(startServiceId)
                }
            }
        }
    }

    /**
     * Compares ids as strings and updates every match, setting orderStatus to 2 and
     * startServiceTime to now. It requires initListView to have run, because the list is
     * dereferenced with !!.
     */
    private fun updateItem(id: String) {
        for (item in mCalendarOrderInfoList!!) {
            if (item.id.toString() == id) {
                item.orderStatus = 2
                item.startServiceTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DateUtil.getNowDate(Date()))
            }
        }
        startServiceId = ""
        mCalendarOrderAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces trackTypes of each matching item with a single "chufa" entry, the same type that
     * btnGoClick sends as feedback.
     */
    private fun updateItemChufa(id: String) {
        val trackTypes = arrayOf("chufa")
        for (item in mCalendarOrderInfoList!!) {
            if (item.id.toString() == id) {
                item.trackTypes = trackTypes
            }
        }
        startServiceId = ""
        mCalendarOrderAdapter?.notifyDataSetChanged()

    }


    /**
     * 设置ListView样式
     */
    private fun initListView() {
        // One list instance is created here and handed to the adapter, so edits made in place show
        // up after notifyDataSetChanged.
        mCalendarOrderInfoList = mutableListOf()
        mCalendarOrderAdapter =
            CalendarOrderAdapter(activity, mCalendarOrderInfoList)
        viewDataBinding.lvCalendarOrderInfoList.adapter = mCalendarOrderAdapter
        viewDataBinding.lvCalendarOrderInfoList.onItemClickListener = this
        // The listener is set through the adapter type rather than the instance built on the
        // previous line.
        CalendarOrderAdapter.setClickListener(this)
    }

    // 获取日历的订单信息
    fun getOrder() {
        viewDataBinding.calendarView.curYear
        viewDataBinding.calendarView.curMonth
        // One map is captured by the observer and cleared when each month's list arrives, so only
        // the marks from the latest list are shown.
        val map: MutableMap<String, Calendar> = HashMap()
        // Read here, before any observer can fire.
        serverId = SPUtils[activity, "user_id", ""] as String
        viewModel.calendarInfoList.observe(this) {
            map.clear()
            viewDataBinding.calendarView.setSchemeDate(map)
            for (i in it) {
                // A day with a leave count gets a "假" mark. A day with an order count gets its
                // count as text; for example, orderNum 3 shows "3". Both entries are keyed by the
                // string form of the built Calendar. The order entry is put second, so it replaces
                // the leave entry whenever the two keys match.
                if (i.qjNum != null) {
                    map[getSchemeCalendar(
                        i.year,
                        i.month,
                        i.day,
                        -1666760, "假"
                    )
                        .toString()] =
                        getSchemeCalendar(
                            i.year,
                            i.month,
                            i.day,
                            -1666760, "假"
                        )
                }
                if (i.orderNum != null) {
                    map[getSchemeCalendar(
                        i.year,
                        i.month,
                        i.day,
                        -15487760, i.orderNum.toString()
                    )
                        .toString()] =
                        getSchemeCalendar(
                            i.year,
                            i.month,
                            i.day,
                            -15487760, i.orderNum.toString()
                        )
                }
                // The marks are pushed after every item. The empty map pushed at 183 clears the
                // old marks first, so an empty list leaves the calendar unmarked.
                viewDataBinding.calendarView.setSchemeDate(map)
            }
        }
        // A non-empty list replaces the day's rows and hides the empty-state text. An empty list
        // shows that text and hides the list view but does not clear mCalendarOrderInfoList.
        viewModel.qingjiaList.observe(this) {
            if (it.size > 0) {
                if (mCalendarOrderInfoList?.size!! > 0) {
                    mCalendarOrderInfoList?.clear()
                }
                for ((k, _) in it.withIndex()) {
                    mCalendarOrderInfoList?.add(it[k])
                    // Each pass builds a fresh adapter over the same list. The one left in
                    // mCalendarOrderAdapter is the one installed, so later notify calls reach the
                    // visible adapter.
                    mCalendarOrderAdapter =
                        CalendarOrderAdapter(activity, mCalendarOrderInfoList)
                    mCalendarOrderAdapter!!.notifyDataSetChanged()
                    viewDataBinding.lvCalendarOrderInfoList.adapter = mCalendarOrderAdapter
                }
                viewDataBinding.tvNotOdrer.visibility = View.GONE
                viewDataBinding.lvCalendarOrderInfoList.visibility = View.VISIBLE
            } else {
                viewDataBinding.tvNotOdrer.visibility = View.VISIBLE
                viewDataBinding.lvCalendarOrderInfoList.visibility = View.GONE
            }
        }
    }

    /**
     * Starts both the month and day fetches on a new background thread, using the stored date.
     */
    fun getCalendarList() {
        thread {
            viewModel.getOneMonthOrder(
                serverId.toString(),
                mYear.toString(),
                mMonth.toString()
            )
            viewModel.getOneDayOrder(
                serverId.toString(),
                mYear.toString(),
                mMonth.toString(),
                mDay.toString()
            )
        }
    }

    /**
     * -1 only shows a toast; 0 and 1 both refetch; other values do nothing.
     */
    override fun getNetState(netState: Int) {
        when (netState) {
            -1 -> {
                ToastUtils.showToast(
                    MyApplication.mInstance,
                    "网络连接不可用,请稍后再试"
                )
            }
            0 -> {
                getCalendarList()
            }
            1 -> {
                getCalendarList()
            }
        }
    }

    override fun showLoadingContent(content: String?) {
    }

    override fun hideLoadingContent() {
    }

    /**
     * Keeps the header showing the year while the year picker is scrolled.
     */
    override fun onYearChange(year: Int) {
        viewDataBinding.tvMonthDay.text = year.toString()
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * Updates the header and mDay first. When offline it only shows a toast, leaving mYear and
     * mMonth unchanged. For example, with June 10 selected, a tap on July 3 refetches July's marks
     * and the July 3 orders; a later tap on July 5 fetches only that day.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        viewDataBinding.tvLunar.visibility = View.VISIBLE
        viewDataBinding.tvYear.visibility = View.VISIBLE
        viewDataBinding.tvMonthDay.text = calendar.month.toString() + "月" + calendar.day + "日"
        viewDataBinding.tvYear.text = calendar.year.toString()
        viewDataBinding.tvLunar.text = calendar.lunar
        mDay = calendar.day
        if (NetWorkUtil.networkConnected(activity) == -1) {
            ToastUtils.showToast(
                MyApplication.mInstance,
                "网络连接不可用,请稍后再试"
            )
        } else {
            // This compares against the month and year from the previous selection, so it must run
            // before mMonth and mYear are reassigned below. Month marks are only refetched when the
            // month or year differs.
            if (mMonth != calendar.month || mYear != calendar.year) {
                viewModel.getOneMonthOrder(
                    serverId.toString(),
                    calendar.year.toString(),
                    calendar.month.toString()
                )
            }
            mYear = calendar.year
            mMonth = calendar.month
            viewModel.getOneDayOrder(
                serverId.toString(),
                calendar.year.toString(),
                calendar.month.toString(),
                calendar.day.toString()
            )
            // Empties the previous day's rows at once so they are not shown while the day fetch is
            // pending; the qingjiaList observer refills the list.
            if (mCalendarOrderInfoList?.size!! > 0) {
                mCalendarOrderInfoList?.clear()
                mCalendarOrderAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    /**
     * 获取Scheme
     *
     * @return Scheme
     */
    protected fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Refetches the stored month and day on every resume, even when offline; the network check
     * only adds a toast. Any throwable from these calls is logged and swallowed.
     */
    override fun onResume() {
        super.onResume()
        try {
            viewModel.getOneMonthOrder(
                serverId.toString(),
                mYear.toString(),
                mMonth.toString()
            )
            viewModel.getOneDayOrder(
                serverId.toString(),
                mYear.toString(),
                mMonth.toString(),
                mDay.toString()
            )
            if (NetWorkUtil.networkConnected(activity) == -1) {
                ToastUtils.showToast(
                    MyApplication.mInstance,
                    "网络连接不可用,请稍后再试"
                )
            }
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }


    }

    private fun callDialog(servicePhone: String) {
        val dialog = CallPhoneDialog()
        val bundle = Bundle()
        bundle.putString("phoneNumber", servicePhone)
        // The same Bundle object is set as arguments, so the title added after this line is still
        // present when the dialog reads it.
        bundle.putString("secret", "true")
        dialog.arguments = bundle
        bundle.putString("phonetitle", "客户电话")
        activity?.supportFragmentManager?.let {
            dialog.show(
                it,
                "CallPhoneDialog"
            )
        }
    }

    /**
     * Records a "call" feedback with empty text for the order, then opens the dialog with the
     * customer's number.
     */
    override fun call(id: String, phone: String) {
        viewModel.orderfeeback(id, "", "call", false)
        callDialog(phone)
    }

    /**
     * The tapped row's feedback views are passed in so the dialog callbacks can update them right
     * away, without waiting for the feedback request.
     */
    override fun openOrderCantgoDialog(
        id: String,
        tv_feedback: TextView,
        ll_feedback: LinearLayout
    ) {
        var mOrderCantgoDialog = OrderCantgoDialog(context, "温馨提示", "是否正常上门服务？", cs)
        mOrderCantgoDialog.setCallback(object : OrderCantgoDialog.Callback {
            // 无法准时服务
            override fun callback(string: String) {
                viewModel.orderfeeback(
                    id,
                    "不能正常服务,$string",
                    "feedback",
                    true
                )
                var mDialog = activity?.let {
                    SuccessDialog(
                        it,
                        "已收到反馈",
                        R.drawable.success_icon_green
                    )
                }
                tv_feedback.text = "不能正常服务,$string"
                tv_feedback.setTextColor(activity!!.resources.getColor(R.color.red))
                ll_feedback.visibility = View.VISIBLE
                mDialog?.show()
                // Closes the success dialog about 2000 ms after it is shown, without blocking the
                // caller.
                object : Thread() {
                    override fun run() {
                        super.run()
                        try {
                            sleep(2000)
                            mDialog?.dismiss()
                        } catch (e: Throwable) {
                            throw e
                        }
                    }
                }.start()
                mOrderCantgoDialog.dismiss()
            }

            // Only closes the dialog; no feedback is sent.
            override fun cancel() {
                mOrderCantgoDialog.dismiss()
            }

            // 可以准时服务
            override fun canGo() {
                // With cs 0 or 1 the first text is used; with the default of 10 or any other
                // value, the second.
                val reson =
                    if (cs == 0 || cs == 1) "我确认能准时上门服务" else "此订单我已安排好阿姨"
                viewModel.orderfeeback(
                    id,
                    reson,
                    "feedback",
                    true
                )
                tv_feedback.text = reson
                ll_feedback.visibility = View.VISIBLE
                tv_feedback.setTextColor(activity!!.resources.getColor(R.color.ft_text_darkgray))
                var mDialog = activity?.let {
                    SuccessDialog(
                        it,
                        "已收到反馈",
                        R.drawable.success_icon_green
                    )
                }
                mDialog?.show()
                object : Thread() {
                    override fun run() {
                        super.run()
                        try {
                            sleep(2000)
                            mDialog?.dismiss()
                        } catch (e: Throwable) {
                            throw e
                        }
                    }
                }.start()
                mOrderCantgoDialog.dismiss()
            }
        })
        mOrderCantgoDialog.show()
    }

    /**
     * Sends a "chufa" feedback and stores the row's views and id, so goSuccess can update this
     * row. The view passed as tv_start is kept in tv_start_go.
     */
    override fun btnGoClick(
        tv_start: TextView?,
        tv_time_go: TextView?,
        btn_go: TextView?,
        id: String?
    ) {
        viewModel.orderfeeback(id!!, "", "chufa", true)
        tv_start_go = tv_start
        this.tv_time_go = tv_time_go
        this.btn_go = btn_go
        startServiceId = id
    }

    /**
     * A null id is ignored. Otherwise the views and id are stored before startsrv, so the
     * startSuccess observer can find them.
     */
    override fun startService(
        id: String?,
        tv_start1: TextView,
        tv_finish1: TextView,
        tv_order_state1: TextView
    ) {
        id?.let {
            tv_start = tv_start1
            tv_finish = tv_finish1
            tv_order_state = tv_order_state1
            startServiceId = it
            activity?.let { it1 ->
                viewModel.startsrv(
                    it1,
                    it
                )
            }
        }
    }

    /**
     * Uses the iterator's remove, which allows deleting during the loop. Every item with a
     * matching id is removed, and the adapter is notified after each removal.
     */
    private fun removeItem(id: String) {
        try {
            val it = mCalendarOrderInfoList!!.iterator()
            while (it.hasNext()) {
                val x = it.next()
                if (x.id.toString() == id) {
                    it.remove()
                    orderId = ""
                    mCalendarOrderAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            DebugUtil.printException(e)
        }
    }

    /**
     * Opens the customer service call dialog.
     */
    override fun callKF() {
        callDialogS()
    }

    private fun callDialogS() {
        val dialog = CallPhoneDialog()
        val config: WorkerDynamicConfig? = DynamicConfigMgr.loadDynamicConfig()
        // Uses the phone number from the dynamic config when one loads, and otherwise falls back
        // to the fixed literal.
        val tel = if (config != null) config.servicerPhone else "000-00000000"
        val bundle1 = Bundle()
        bundle1.putString("phoneNumber", tel)
        bundle1.putString("phonetitle", "客服电话")
        dialog.arguments = bundle1
        activity?.supportFragmentManager?.let {
            dialog.show(
                it,
                "CallPhoneDialog"
            )
        }
    }

    /**
     * Asks for confirmation before bidding. The id is saved in orderId first so the
     * sbiddingSuccess observer can remove the row. With a null id, the confirm button does nothing
     * and leaves the dialog open.
     */
    override fun applyOrder(id: String?) {
        val mCommonDialog = CommonDialog(
            activity,
            "抢单提示",
            "手动抢单爽约按帮姐",
            arrayOf(
                getString(R.string.not_apply_order), getString(
                    R.string.apply_order
                )
            )
        )
        mCommonDialog.setCallback(object : CommonDialog.Callback {
            override fun callback() {
                if (id != null) {
                    orderId = id
                    mCommonDialog.dismiss()
                    activity?.let { viewModel.sbidding(it, id) }
                }
            }

            override fun cancel() {
                mCommonDialog.dismiss()
            }
        })
        mCommonDialog.show()
    }
}
