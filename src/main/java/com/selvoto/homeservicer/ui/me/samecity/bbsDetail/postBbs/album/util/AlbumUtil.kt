package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.album.util

/**
 * Paths of the images chosen for the post being written, shared by the picker screens.
 */
object AlbumUtil {
    val drr = ArrayList<String>()
}
