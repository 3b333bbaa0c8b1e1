/*
 * Response wrapper where rtncode and bizdata can be reassigned, and errorMsg defaults to null.
 */
package com.selvoto.homeservicer.ui.orderHall.enity

data class OrderResult(
    var rtncode: Int,
    val errorMsg: String? = null,
    var bizdata: String
)
