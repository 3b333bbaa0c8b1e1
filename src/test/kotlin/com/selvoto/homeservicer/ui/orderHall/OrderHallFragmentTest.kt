package com.selvoto.homeservicer.ui.orderHall

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.entity.order.OrderInfo
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The older order hall, which no tab hosts: put into the main screen's content as a tab would be. */
@RunWith(RobolectricTestRunner::class)
class OrderHallFragmentTest {
    private val w = SignedInWorker()

    @After
    fun close() = w.close()

    private fun ListView.row(id: Long) = (0 until adapter.count)
        .first { (adapter.getItem(it) as OrderInfo).getId() == id }.let { adapter.getView(it, null, this) }

    @Test
    fun itShowsTheServersRefusalThenRoutesBidDepartFeedbackAndStartThroughTheAdapter() {
        val main = w.openMain()
        w.worker()["bid_forbidden"] = 1L
        val refused = OrderHallFragment()
        main.supportFragmentManager.beginTransaction().add(R.id.fl_main_content, refused).commitNow()
        val note = refused.requireView().findViewById<TextView>(R.id.tv_not_permission)
        assertTrue(w.until { note.visibility == View.VISIBLE })
        assertEquals("您的账号暂时不能接单，请联系客服", note.text.toString())
        main.supportFragmentManager.beginTransaction().remove(refused).commitNow()

        w.worker()["bid_forbidden"] = 0L
        val hall = OrderHallFragment()
        main.supportFragmentManager.beginTransaction().add(R.id.fl_main_content, hall).commitNow()
        val list = hall.requireView().findViewById<ListView>(R.id.lv_orderhall)
        assertTrue(w.until { list.adapter.count == 4 })
        list.row(5001L).findViewById<View>(R.id.tv_apply_order).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(w.until { w.order(5001L)["servId"] == 1001L && list.adapter.count == 3 })
        assertEquals("5001", hall.orderId)

        list.row(5004L).findViewById<View>(R.id.btn_go).performClick()
        assertTrue(w.until { list.row(5004L).findViewById<View>(R.id.tv_start).visibility == View.VISIBLE })
        assertEquals(listOf("chufa"), w.order(5004L)["trackTypes"])
        list.row(5004L).findViewById<View>(R.id.tv_order_feedback).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_can_go).performClick()
        assertTrue(w.until { w.order(5004L)["feedback"] == "我确认能准时上门服务" })
        assertEquals("已收到反馈", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        list.row(5004L).findViewById<View>(R.id.tv_start).performClick()
        assertTrue(w.until { w.order(5004L)["startServiceTime"] != null })
        assertTrue(w.until { list.row(5004L).findViewById<TextView>(R.id.tv_order_state).text.toString() == "服务中" })
    }
}
