/*
 * Holds one day's data as two lists, with CalendarOrderInfo entries in qingjiaList and OrderInfo
 * entries in orderList.
 */
package com.selvoto.homeservicer.ui.calendar.bean

import com.selvoto.homeservicer.entity.order.CalendarOrderInfo
import com.selvoto.homeservicer.entity.order.OrderInfo

data class calendarDayInfo(
        var qingjiaList: List<CalendarOrderInfo>,
        var orderList: List<OrderInfo>
){
    companion object {
        private const val serialVersionUID = 4256628187696216098L
    }
}
