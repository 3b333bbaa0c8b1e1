package com.selvoto.homeservicer.login.bean

import java.sql.Timestamp

/**
 * Only bbsAccountInfo1 may be null, and it defaults to null; every other field must be supplied.
 */
data class UserAccount1 (
    var id: Long, //用户帐号ID, 主键
    var account: String, //账号
    var password: String, //密码
    var registerTime: Timestamp, //注册时间
    var registerAddr: String, //注册地址
    var registerLng:Double, //注册的经度
    var registerLat:Double,//注册的纬度
    var wxOpenId: String,//微信OpenId
    val servicer: user,
    var bbsAccountInfo1: BbsAccountInfo1? = null
)
