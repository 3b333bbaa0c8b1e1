/*
 * Exercises the order hall inside MainActivity against the SignedInWorker backend. It covers
 * listing nearby orders nearest first, bidding, and the depart, feedback, call and start steps on
 * the worker's own order. It also checks the departure hint, the hotline, detail and route links,
 * and the long-term tab with its applications and city choice. Helpers find the resumed list
 * fragment of each kind, page the hall to one order and return its row, and read the phone dialog.
 * Every server effect is awaited with until, which idles the main looper between checks so posted
 * callbacks run.
 */
package com.selvoto.homeservicer.ui.orderHall

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.ui.orderHall.citySelect.CitySelectActivity
import com.selvoto.homeservicer.ui.orderHall.list.BaseListFragment
import com.selvoto.homeservicer.ui.orderHall.list.CDOrderListFragment
import com.selvoto.homeservicer.ui.orderHall.list.OrderListFragment
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.webview.WebviewActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OrderHallTest {
    private val w = SignedInWorker()

    @After
    fun close() = w.close()

    /**
     * Only a resumed OrderListFragment counts, so an instance that is in the fragment manager but
     * not resumed is skipped. Returns null until one is showing.
     */
    private fun MainActivity.orders(): OrderListFragment? =
        supportFragmentManager.fragments.firstOrNull { it is OrderListFragment && it.isResumed } as OrderListFragment?

    private fun MainActivity.cdOrders(): CDOrderListFragment? =
        supportFragmentManager.fragments.firstOrNull { it is CDOrderListFragment && it.isResumed } as CDOrderListFragment?

    /** The main screen of a worker who may take long-term orders, on its long-term tab. */
    private fun openLongTermTab(): MainActivity {
        // cs 0 on the worker record gives the two-tab hall, as the test without a deposit asserts.
        w.worker()["cs"] = 0L
        val main = w.openMain()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The tabs are polled before selecting, since getTabAt(1) returns null while fewer than
        // two tabs exist.
        assertTrue(w.until { tabs.tabCount == 2 })
        tabs.getTabAt(1)!!.select()
        return main
    }

    private fun MainActivity.openHall(): OrderListFragment {
        // A non-empty list in the resumed fragment means the first load has arrived; the same
        // fragment is then returned.
        assertTrue(w.until { orders()?.mOrderInfoList?.isNotEmpty() == true })
        return orders()!!
    }

    /** Shows the order's page of the hall and returns its row. */
    private fun BaseListFragment<*>.row(index: Int): View {
        // The view under recyclerView pages with setCurrentItem and holds its RecyclerView as its
        // first child. Paging without smooth scrolling brings the wanted position into layout at
        // once.
        viewDataBinding.recyclerView.setCurrentItem(index, false)
        val rv = viewDataBinding.recyclerView.getChildAt(0) as RecyclerView
        // The holder appears only after layout, which the looper idling inside until drives. The
        // wait is not asserted, so a timeout fails at the !! below.
        w.until { rv.findViewHolderForAdapterPosition(index) != null }
        return rv.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * indexOfFirst gives -1 for an absent id; no holder is then found and the !! in row(index)
     * fails.
     */
    private fun OrderListFragment.row(id: Long) = row(mOrderInfoList.indexOfFirst { it.getId() == id })

    /**
     * performClick returns true only when a click listener ran, so a view with no handler fails
     * the assertion.
     */
    private fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    /**
     * Clicks a view in the latest dialog: tv_confirm by default, or another id for dialogs with
     * several choices.
     */
    private fun confirm(id: Int = R.id.tv_confirm) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * Waits for the dialog fragment tagged CallPhoneDialog, then returns its title and number
     * joined by a colon, in the form title:number.
     */
    private fun MainActivity.phoneDialog(): String {
        w.until { supportFragmentManager.findFragmentByTag("CallPhoneDialog") != null }
        val dialog = (supportFragmentManager.findFragmentByTag("CallPhoneDialog") as DialogFragment).dialog!!
        return dialog.findViewById<TextView>(R.id.tv_title).text.toString() + ":" + dialog.findViewById<TextView>(R.id.phone_num).text
    }

    @Test
    fun theHallShowsNearbyOrdersInTheCityNearestFirstAndABidTakesOneOut() {
        val hall = w.openMain().openHall()
        // 5003 is in Shenzhen; the worker's own order 5004 comes after the hall's.
        assertEquals(listOf(5001L, 5007L, 5002L, 5004L), hall.mOrderInfoList.map { it.getId() })
        assertEquals("等待抢单", hall.row(5001L).findViewById<TextView>(R.id.tv_order_state).text.toString())
        hall.row(5001L).click(R.id.tv_apply_order)
        // The bid is sent only after this confirm click.
        confirm()
        assertTrue(w.until { hall.mOrderInfoList.none { it.getId() == 5001L } })
        assertEquals(1001L, w.order(5001L)["servId"])
        // The server moves the taken order to status 2 along with recording the worker.
        assertEquals(2L, w.order(5001L)["orderStatus"])
        assertEquals("竞单成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBidOnAnOrderAlreadyTakenIsRefusedAndTheRowStays() {
        val hall = w.openMain().openHall()
        // Another worker's id is written on the server after the list has loaded, so the row still
        // offers a bid that the server then refuses.
        w.order(5002L)["servId"] = 1002L
        hall.row(5002L).click(R.id.tv_apply_order)
        confirm()
        assertTrue(w.until { ShadowToast.getTextOfLatestToast() == "该订单已被抢" })
        // A refused bid leaves the order in the list.
        assertTrue(hall.mOrderInfoList.any { it.getId() == 5002L })
    }

    @Test
    fun onMyOrderTheWorkerDepartsFeedsBackCallsTheCustomerAndStarts() {
        val main = w.openMain()
        val hall = main.openHall()
        hall.row(5004L).click(R.id.btn_go)
        // Departing adds the chufa track on the server; the start button then becomes visible in
        // the row.
        assertTrue(w.until { w.order(5004L)["trackTypes"] == listOf("chufa") })
        assertTrue(w.until { hall.row(5004L).findViewById<View>(R.id.tv_start).visibility == View.VISIBLE })

        hall.row(5004L).click(R.id.tv_order_feedback)
        confirm(R.id.tv_can_go)
        assertTrue(w.until { w.order(5004L)["feedback"] == "我确认能准时上门服务" })
        assertEquals("我确认能准时上门服务", hall.row(5004L).findViewById<TextView>(R.id.tv_feedback).text.toString())

        // Calling the customer opens the phone dialog and also records a call track on the order.
        hall.row(5004L).click(R.id.tv_contact_user)
        assertTrue(main.phoneDialog().startsWith("客户电话:139"))
        assertTrue(w.until { (w.order(5004L)["trackTypes"] as List<*>).contains("call") })

        hall.row(5004L).click(R.id.tv_start)
        assertTrue(w.until { w.order(5004L)["startServiceTime"] != null })
        assertTrue(w.until { hall.row(5004L).findViewById<TextView>(R.id.tv_order_state).text.toString() == "服务中" })
    }

    @Test
    fun anOrderMoreThanADayAheadCountsTheDayInItsDepartureHint() {
        // The plan time is set 30 h 30 min ahead, formatted to the minute with seconds zeroed. It
        // is written before the main screen opens, so the first load already carries it.
        val inThirtyHours = Date(System.currentTimeMillis() + 30 * 3600_000L + 30 * 60_000L)
        w.order(5004L)["planTime"] = SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(inThirtyHours)
        val hall = w.openMain().openHall()
        // Only the leading hour count of the hint is checked.
        assertTrue(hall.row(5004L).findViewById<TextView>(R.id.tv_time_go).text.startsWith("28小时"))
    }

    @Test
    fun hotlineDetailAndRouteOpenAndAFinishedOrderLeavesTheHall() {
        val main = w.openMain()
        val hall = main.openHall()
        // The click below is made only after a non-empty config has been saved under "config"; the
        // hotline text in the dialog is then checked.
        assertTrue(w.until { SPUtils[w.app, "config", ""] != "" })
        main.findViewById<View>(R.id.ll_bj_address).performClick()
        assertEquals("想要修改接单地址,请联系客服进行修改:020-55500000", main.phoneDialog())

        hall.row(5004L).click(R.id.ll_order_address_box)
        // The route link carries the order's coordinates followed by its URL-encoded address.
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra("webview_url")!!.startsWith("https://uri.amap.com/navigation?to=113.3305,23.1376," + Uri.encode("天河区天河路385号")))
        hall.row(5004L).performClick()
        // A click on the row itself starts the detail page for a result.
        val detail = shadowOf(main).nextStartedActivityForResult
        assertTrue(detail.intent.getStringExtra("webview_url")!!.endsWith("/bjwx/o/orderdetail.do?on=BJ5004"))
        // Sending back result code 3 with the order number makes the hall drop that order.
        shadowOf(main).receiveResult(detail.intent, 3, Intent().putExtra("orderno", "BJ5004"))
        assertTrue(w.until { hall.mOrderInfoList.none { it.getId() == 5004L } })
    }

    @Test
    fun leaveAndMyOrdersLinksAndGoTakeOrdersSwitchesTheTab() {
        val main = w.openMain()
        main.openHall()
        main.findViewById<View>(R.id.tv_order_record).performClick()
        // The leave link passes a relative path as webview_url.
        assertEquals("/bangjie/time/qingjia/qingjia.jsp", shadowOf(main).nextStartedActivity.getStringExtra("webview_url"))
        main.findViewById<View>(R.id.tv_order).performClick()
        // tv_order switches the bottom navigation to the calendar item instead of starting an
        // activity.
        assertTrue(w.until { main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId == R.id.navigation_calendar })
    }

    @Test
    fun withoutDepositTheHallHasTwoTabsAndTheLongTermOrdersCanBeAppliedFor() {
        // SignedInWorker stored CS 1 locally. With cs 0 on the server, the hall shows two tabs and
        // CS is stored as 0.
        w.worker()["cs"] = 0L
        val main = w.openMain()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertTrue(w.until { tabs.visibility == View.VISIBLE && tabs.tabCount == 2 })
        // The default 10 would show through if CS had never been stored.
        assertEquals(0, SPUtils[w.app, "CS", 10])
        tabs.getTabAt(1)!!.select()
        assertTrue(w.until { main.cdOrders()?.mOrderInfoList?.size == 2 })
        assertEquals(listOf("CD7001", "CD7002"), main.cdOrders()!!.mOrderInfoList.map { it.orderno })
        // row(0) pages to the first long-term order, CD7001.
        val row = main.cdOrders()!!.row(0)
        row.click(R.id.tv_order_work_detail)
        assertEquals("老人80岁，能自理，家里三口人，需要会做粤菜",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_order_workcontent).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        row.performClick()
        // The row click starts the long-term order page for a result, addressed by the order
        // number.
        assertTrue(shadowOf(main).nextStartedActivityForResult.intent.getStringExtra("webview_url")!!.endsWith("/bjwx/cd/tocdorder.do?no=CD7001"))
        // Applying needs no confirm dialog; the row leaves the list once the server accepts.
        row.click(R.id.tv_apply_order)
        assertTrue(w.until { main.cdOrders()!!.mOrderInfoList.none { it.orderno == "CD7001" } })
        assertEquals("已投简历", ShadowToast.getTextOfLatestToast())
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(1001L), (w.server.state()["cdorders"] as List<Map<String, Any?>>)[0]["applicants"])
    }

    @Test
    fun aRefusedApplicationForALongTermOrderKeepsItsRow() {
        val main = openLongTermTab()
        assertTrue(w.until { main.cdOrders()?.mOrderInfoList?.size == 2 })
        // Meanwhile the worker applied for CD7001 elsewhere, so the server refuses a second
        // application.
        @Suppress("UNCHECKED_CAST")
        ((w.server.state()["cdorders"] as List<Map<String, Any?>>)[0]["applicants"] as MutableList<Any?>).add(1001L)
        // The application is sent after the server already lists 1001, so the server refuses it
        // and the list is unchanged.
        main.cdOrders()!!.row(0).click(R.id.tv_apply_order)
        assertTrue(w.until { ShadowToast.getTextOfLatestToast() == "您已投过简历" })
        assertEquals(listOf("CD7001", "CD7002"), main.cdOrders()!!.mOrderInfoList.map { it.orderno })
    }

    @Test
    fun theCityIsPickedFromTheServersListStoredAndHandedBackToTheHall() {
        val main = openLongTermTab()
        main.findViewById<View>(R.id.ll_address).performClick()
        // Robolectric only records started activities, so the city picker is built by hand from
        // the request intent. Its result is passed back below with receiveResult.
        val request = shadowOf(main).nextStartedActivityForResult
        val pick = Robolectric.buildActivity(CitySelectActivity::class.java, request.intent).setup().get()
        val cities = pick.findViewById<GridView>(R.id.lv_other_cities)
        // The picker's grid fills from the server's city list, six entries here.
        assertTrue(w.until { cities.adapter.count == 6 })
        // Android's geocoder here knows no address, so the located city is unknown.
        val here = pick.findViewById<TextView>(R.id.tv_address_city)
        assertTrue(w.until { here.text.toString() == "定位失败" })
        here.performClick()
        assertEquals("当前定位失败", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())

        // Position 1 is the second city in the server's list, which the assertion below reads from
        // the stored selectCity.
        cities.adapter.getView(1, null, cities).performClick()
        // Picking a city stores it and finishes the picker.
        assertTrue(pick.isFinishing)
        assertEquals("深圳", SPUtils[w.app, "selectCity", ""])
        // Hands the picker's result code and intent back to the main screen as if the picker had
        // returned.
        shadowOf(main).receiveResult(request.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        assertTrue(w.until { main.findViewById<TextView>(R.id.tv_address).text.toString() == "深圳" })
        // After the result, the long-term list reloads for the new city and holds only CD7003.
        assertTrue(w.until { main.cdOrders()!!.mOrderInfoList.map { it.orderno } == listOf("CD7003") })
    }
}
