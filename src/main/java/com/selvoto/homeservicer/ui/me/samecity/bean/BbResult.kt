/*
 * Carries a success flag with an optional error message and an optional list of BbsPost items.
 */
package com.selvoto.homeservicer.ui.me.samecity.bean

data class BbResult(
    var isSuccess: Boolean,
    var errorMsg: String? = null,
    var posts: List<BbsPost>? = null
)
