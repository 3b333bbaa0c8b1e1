/*
 * City list split into hot cities and the remaining cities.
 */
package com.selvoto.homeservicer.ui.orderHall.citySelect.bean

data class CityResult(
    val hotcities: List<String>,
    val othercities: List<String>
)
