/*
 * Holds one account's id, status, and post, reply, zan and share counts.
 */
package com.selvoto.homeservicer.ui.login.bean

data class BbsAccountInfo(var acc_id: String,var post_count:Int,var reply_count:Int,var zan_count:Int,var share_count:Int,var acc_status:Int)
