/*
 * Tests the calendar tab of MainActivity against a SignedInWorker fixture whose backend state is
 * edited before the screen opens. The init block puts orders 5004 and 5007 and the worker's first
 * leave on today, so the day list shows three rows and today's mark reads 2. Helpers open the tab
 * and wait for those rows, and they read the CalendarView's private scheme map by reflection. A
 * row is rendered through the adapter, so each check sees the current state. Later tests move
 * order 5006 to another month or year and tap the year picker so that the view reloads its marks.
 */
package com.selvoto.homeservicer.ui.calendar

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.haibin.calendarview.CalendarView
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.ui.main.MainActivity
import com.selvoto.homeservicer.ui.orderHall.SignedInWorker
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {
    private val w = SignedInWorker()
    private val today: Calendar = Calendar.getInstance()

    init {
        // Order 5004 (the worker's) and 5007 (offered to the worker) are today, and so is a day of leave.
        w.order(5004L)["planTime"] = at(today, 10)
        w.order(5007L)["planTime"] = at(today, 15)
        @Suppress("UNCHECKED_CAST")
        val leave = (w.server.state()["leaves"] as List<MutableMap<String, Any?>>)[0]
        // The leave runs from 8:00 to 18:00 today, which the leave row reports as ten hours.
        leave["busy_time_start"] = at(today, 8)
        leave["busy_time_end"] = at(today, 18)
    }

    @After
    fun close() = w.close()

    /**
     * For hour 8 this gives today's date, a space and 08:00:00.
     */
    private fun at(day: Calendar, hour: Int) = SimpleDateFormat("yyyy-MM-dd").format(day.time) + " %02d:00:00".format(hour)

    private fun MainActivity.openCalendar(): ListView {
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_calendar
        val list = findViewById<ListView>(R.id.lv_calendar_order_info_list)
        // Waits for the rows of order 5004, order 5007 and the leave.
        assertTrue(w.until { list.adapter.count == 3 })
        return list
    }

    /**
     * The schemes map is keyed by yyyyMMdd strings, which matches the keys the tests build.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MainActivity.marks() = CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }
        .get(findViewById(R.id.calendarView)) as Map<String, com.haibin.calendarview.Calendar>

    /** The day's row of the order (null: the leave), as the list draws it now. */
    private fun ListView.row(orderNumber: String?) = (0 until adapter.count)
        .first { (adapter.getItem(it) as com.selvoto.homeservicer.entity.order.CalendarOrderInfo).orderNumber == orderNumber }
        .let { adapter.getView(it, null, this) }

    private fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    @Test
    fun theMonthMarksDaysWithOrdersTheDayListsOrdersAndLeaveAndAnotherMonthReloads() {
        val main = w.openMain()
        val list = main.openCalendar()
        val key = "%04d%02d%02d".format(today[Calendar.YEAR], today[Calendar.MONTH] + 1, today[Calendar.DAY_OF_MONTH])
        // Two orders fall on today, so today's mark carries 2.
        assertEquals("2", main.marks()[key]!!.scheme)
        assertEquals("请假(共计10小时)", list.row(null).findViewById<TextView>(R.id.tv_calendar).text.toString())

        // The year picker: the month label opens it, a tap on a month opens that month.
        val month = if (today[Calendar.MONTH] == 0) 2 else 1
        w.order(5006L)["planTime"] = "%04d-%02d-15 09:00:00".format(today[Calendar.YEAR], month)
        main.findViewById<View>(R.id.tv_month_day).performClick()
        val view = main.findViewById<CalendarView>(R.id.calendarView)
        assertTrue(w.until { view.width > 0 })
        val t = SystemClock.uptimeMillis()
        // ACTION_UP at the centre of column month minus 1 of three, at 30% of the height. For
        // month 1 that is x at one sixth of the width.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.width * (month - 0.5f) / 3, view.height * 0.3f, 0))
        assertTrue(w.until { main.marks().containsKey("%04d%02d15".format(today[Calendar.YEAR], month)) })
        // Opening the month resets the label to the first day of that month.
        assertEquals("${month}月1日", main.findViewById<TextView>(R.id.tv_month_day).text.toString())
    }

    @Test
    fun theSameMonthOfTheNextYearLoadsItsOwnMarks() {
        val main = w.openMain()
        main.openCalendar()
        val year = today[Calendar.YEAR] + 1
        val month = today[Calendar.MONTH] + 1
        w.order(5006L)["planTime"] = "%04d-%02d-15 09:00:00".format(year, month)
        main.findViewById<View>(R.id.tv_month_day).performClick()
        val view = main.findViewById<CalendarView>(R.id.calendarView)
        assertTrue(w.until { view.width > 0 })
        val t = SystemClock.uptimeMillis()
        // The header's right arrow moves the picker a year on, then a tap opens the month.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.width * 5f / 6, view.height * 0.1f, 0))
        // Month m sits in a grid of three columns at column (m-1)%3, and its row is (m-1)/3
        // shifted 1.5 fifths down. Month 5, for example, gives x at 1.5/3 of the width and y at
        // 2.5/5 of the height.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP,
            view.width * ((month - 1) % 3 + 0.5f) / 3, view.height * ((month - 1) / 3 + 1.5f) / 5, 0))
        assertTrue(w.until { main.marks().containsKey("%04d%02d15".format(year, month)) })
    }

    @Test
    fun callingACustomerWithoutContactDetailsSaysTheNumberIsWrong() {
        // With no resident on the order there is no phone number, so the contact tap shows the
        // error toast.
        w.order(5004L)["resident"] = null
        val list = w.openMain().openCalendar()
        list.row("BJ5004").click(R.id.tv_contact_user)
        assertEquals("电话号码有误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fromTheDayRowsTheWorkerBidsDepartsStartsCallsAndOpensDetails() {
        val main = w.openMain()
        val list = main.openCalendar()
        list.row("BJ5007").click(R.id.tv_apply_order)
        // Confirms the bid in the dialog. Once the backend sets servId 1001 on order 5007, its
        // offered row drops out and two rows remain.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(w.until { w.order(5007L)["servId"] == 1001L && list.adapter.count == 2 })

        // Departing records a chufa track, after which the row shows its start button.
        list.row("BJ5004").click(R.id.btn_go)
        assertTrue(w.until { w.order(5004L)["trackTypes"] == listOf("chufa") })
        assertTrue(w.until { list.row("BJ5004").findViewById<View>(R.id.tv_start).visibility == View.VISIBLE })
        // Starting sets startServiceTime, and the row's state text changes to the in-service
        // label.
        list.row("BJ5004").click(R.id.tv_start)
        assertTrue(w.until { w.order(5004L)["startServiceTime"] != null })
        assertTrue(w.until { list.row("BJ5004").findViewById<TextView>(R.id.tv_order_state).text.toString() == "服务中" })

        // Calling the customer adds a call track to the order.
        list.row("BJ5004").click(R.id.tv_contact_user)
        assertTrue(w.until { (w.order(5004L)["trackTypes"] as List<*>).contains("call") })
        // The order row opens its detail page in the web view, and the leave row opens the leave
        // application page.
        list.row("BJ5004").click(R.id.ll_order)
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra("webview_url")!!.endsWith("/bjwx/o/orderdetail.do?on=BJ5004"))
        list.row(null).click(R.id.ll_calendar_jia)
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra("webview_url")!!.endsWith("/bangjie/time/toqjdayapply.do"))
    }
}
