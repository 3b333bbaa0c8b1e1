package com.selvoto.homeservicer.ui.calendar.bean

/**
 * @description: Model 分组
 */
data class Group(
    var gName: String? = null
)
