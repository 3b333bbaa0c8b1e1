/*
 * Pairs a success flag and optional error message with a list of CalendarInfo entries.
 */
package com.selvoto.homeservicer.ui.calendar

data class CalendarInfoResult(
        var isSuccess: Boolean,
        var errorMsg: String? = null,
        var calendarInfoList: List<CalendarInfo>
)
