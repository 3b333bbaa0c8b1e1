/*
 * Converts between dp and pixels using the system display density, truncating toward zero, e.g.
 * getDp(10) at density 2.75 gives 27.
 */
@file:JvmName("BaseListFragmentKt")

package com.selvoto.homeservicer.ui.orderHall.list

import android.content.res.Resources

fun getPx(px: Int): Int {
    val systemDensity: Float = Resources.getSystem().displayMetrics.density
    return ((px / systemDensity).toInt())
}

fun getDp(dp: Int): Int {
    val systemDensity: Float = Resources.getSystem().displayMetrics.density
    return ((dp * systemDensity).toInt())
}
