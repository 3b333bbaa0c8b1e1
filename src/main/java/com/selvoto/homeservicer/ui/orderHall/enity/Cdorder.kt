/*
 * Immutable record of one order; moredetail, tag and typenameHtml may be null, and every other
 * field is required.
 */
package com.selvoto.homeservicer.ui.orderHall.enity

data class Cdorder(
    val addr: String,
    val emergency: String,
    val jzname: String,
    val money: String,
    val orderno: String,
    val ordertype: Int,
    val timeago: String,
    val typename: String,
    val uv: Int,
    val workcontent: String,
    val moredetail: String?,
    val worktime: String,
    val tag: String?,
    val typenameHtml: String?
)
