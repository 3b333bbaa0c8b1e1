/*
 * Holds one post's location, content, device, source, sort, tag and user fields as mutable
 * strings.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean

data class PostBb (
        var address: String,
        var city: String,
        var content: String,
        var deviceInfo:String,
        var postSource: String,
        var sortIndex: String,
        var tags : String,
        var userid: String,
        var username: String
)
