/*
 * Reads display metrics: height in pixels, and width in dp by dividing pixels by density and
 * truncating, so 1080 px at 2.75 gives 392.
 */
package com.selvoto.homeservicer.util

import android.content.Context

object ScreenUtils {

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenWidthDp(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels / metrics.density).toInt()
    }
}
