package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean

/**
 * A report of a post, sent as JSON in "bbsPostTipOff".
 */
class BbsPostTipOff {
    var postid: Long? = null
    var userid: Long? = null
    var username: String? = null
    var userPic: String? = null
    var whistleBlowerId: Long? = null
    var whistleBlowerName: String? = null
    var whistleBlowerPic: String? = null
}
