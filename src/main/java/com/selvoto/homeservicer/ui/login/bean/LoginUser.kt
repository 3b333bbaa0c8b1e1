/*
 * Holds one login user's record as a data class of 61 mutable, non-null constructor properties:
 * Int, Double, String and java.util.Date values plus a nested BbsAccountInfo.
 */
package com.selvoto.homeservicer.ui.login.bean

import java.util.Date

/**
 * No property has a default, so every constructor call must pass all 61 values. The generated
 * equals, hashCode, toString, copy and componentN cover every property, so two instances are equal
 * only when all fields match, with bbsAccountInfo compared by its own equals. Every property is
 * var, so changing one after an instance is stored in a hash-based set or map changes its
 * hashCode.
 */
data class LoginUser(
    var cellphone:String,
    var exp:Int,
    var serviceCount:Int,
    var artCount:Int,
    var storeName:String,
    var bargainCount:Int,
    var servScore:Int,
    var toBOrderCount:Int,
    var toCOrderCount:Int,
    var goodCmt:Int,
    var normalCmt:Int,
    var badCmt:Int,
    var lv:Int,
    var canCook:Int,
    var isTrain:Int,
    var checkIdCard:Int,
    var checkTelphone:Int,
    var checkTelphoneTime: Date,
    var bargainAmount:Double,
    var biddenTimes:Int,
    var serviceType:Int,
    var biddenOffset:Int,
    var activated:Int,
    var balance:Double,
    var partner_id:Int,
    var partner_name:String,
    var bid_forbidden:Int,
    var zhuangji:Int,
    var weiyueCount:Int,
    var cs:Int,
    var firstLoginTime: Date,
    var lastLoginTime: Date,
    var dynamic_price:Int,
    var weiping:Int,
    var tixianFrozen:Int,
    var tools:Int,
    var dcd_priority:Int,
    var maxArtCount:Int,
    var gradePricePerHour:Double,
    var recommend:Int,
    var canAcarus:Int,
    var canXjkh:Int,
    var creditScore:Int,
    var upgradeTime: Date,
    var bzj_balance:Double,
    var aroundOrderCounts:Int,
    var jixiaoScore:Double,
    var id:Int,
    var account:String,
    var password:String,
    var accountType:Int,
    var registerTime: Date,
    var registerAddr:String,
    var registerLng:String,
    var registerLat:String,
    var appClientType:String,
    var appTime: Date,
    var timAcc:Int,
    var clientVersion:String,
    var bbsAccountInfo:BbsAccountInfo,
    var city:String


)
