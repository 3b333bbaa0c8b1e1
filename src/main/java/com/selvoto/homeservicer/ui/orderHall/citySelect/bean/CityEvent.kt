/*
 * Immutable holder for one city name.
 */
package com.selvoto.homeservicer.ui.orderHall.citySelect.bean

data class CityEvent(
    val city: String
)
