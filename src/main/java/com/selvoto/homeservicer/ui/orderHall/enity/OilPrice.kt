package com.selvoto.homeservicer.ui.orderHall.enity

/**
 * Fuel prices of one city, as shown in a row of the oil price list.
 */
data class OilPrice(
    val city: String?,
    val oil0Str: String?,
    val oil92Str: String?,
    val oil95Str: String?,
    val oil98Str: String?
)
