/*
 * Carries one forum account's profile, activity counters and level as a mutable data class, with
 * equality and copy built from all twenty fields.
 */
package com.selvoto.homeservicer.login.bean

/**
 * Every argument except follow must be passed; score, bargainCount, evaluation and workExp are
 * held as text, not numbers.
 */
data class BbsAccountInfo1(
    var acc_id :Long,
    var post_count:Int,
    var reply_count:Int,
    var zan_count:Int,
    var share_count:Int,
    var acc_status:Int,
    var lv:Int, //0:未定级 1:新手 2:中级 3:高级
    var bbsLevel :Int,
    var account:String,
    var name:String,
    var headpic:String,
    var city:String,
    var jiguan:String,
    var score:String,
    var bargainCount:String,
    var evaluation:String,
    var workExp:String,
    var levelHonor:String,
    var levelHonorUrl:String,
    var follow:Int = -1 //0:未关注 1:已关注 -1:不显示关注按钮
    ) //论坛信息返回
