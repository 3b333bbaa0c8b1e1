package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean

/**
 * A report of a comment, sent as JSON in "bbsPostCommentTipOff".
 */
class BbsPostOpTipOff {
    var opid: Long? = null
    var postid: Long? = null
    var userid: Long? = null
    var username: String? = null
    var userPic: String? = null
    var whistleBlowerId: Long? = null
    var whistleBlowerName: String? = null
    var whistleBlowerPic: String? = null
}
