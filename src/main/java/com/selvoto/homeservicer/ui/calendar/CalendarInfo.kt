/*
 * Serializable, mutable record for one calendar date, with numeric year, month and day fields that
 * default to 0, plus nullable text fields.
 */
package com.selvoto.homeservicer.ui.calendar

import java.io.Serializable

data class CalendarInfo(
        var year: Int = 0,
        var month: Int = 0,
        var day: Int = 0,
        var des: String? = null,
        var rest: String? = null,
        var orderNum: String? = null,
        var qjNum: String? = null
) : Serializable
