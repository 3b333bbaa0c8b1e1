/*
 * A batch of orders plus a flag for whether more exist.
 */
package com.selvoto.homeservicer.ui.orderHall.enity

data class CDOrderResult(
    val cdorders: List<Cdorder>,
    val hasmore: Boolean
)
