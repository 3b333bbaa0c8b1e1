/*
 * Holds one user's profile, contact, rating, order-count, fee and bank values in a single Kotlin
 * data class, with nested BbsAccountInfo1 and UserAccount1 objects at the end. Because it is a
 * data class, equals, hashCode, toString, copy and componentN functions are generated from every
 * constructor parameter in declared order.
 */
package com.selvoto.homeservicer.login.bean

import java.sql.Timestamp
import java.util.Date

/**
 * Only cs has a default (0), so callers must pass every other argument, and none of them may be
 * null. The private name is unreadable from outside but still counts in equals, hashCode and
 * toString. weiyueCount, canCook and isTrain are val and fixed after construction. Reassigning any
 * other property changes hashCode, so an instance used as a map key or set element should not be
 * modified.
 */
data class user(
    private val name: String,


    var sex: Int,
    var cellphone: String,
    var telphone: String,
    var headpic: String,
    var realName: String,
    var idCard: String,
    var idcardPhoto: String,
    var exp: Int,
    var creditLv: Int,
    var rateLv: Int,
    var serviceCount: Int,
    var artCount: Int,
    var storeName: String,
    var originPlace: String,
    var serverScope: String,
    var artTypeString: String,
    var biddenTimes: Int,
    val weiyueCount: Int,
    var sTime: Double,
    var bargainCount: Int,
    var toBOrderCount: Int,
    var toCOrderCount: Int,
    var servScore: Int,
    var goodCmt: Int,
    var normalCmt: Int,
    var badCmt: Int,
    var lv: Int,
    var checkIdCard: Int,
    var checkTelphone: Int,
    var age: Int,
    var activeDuration: Int,
    var activated: Int,
    var unlockTime: Date,
    var gradePricePerHour: Double,
    var city: String,
    var cs: Int = 0,
    var artName: String,
    val canCook: Int,
    val isTrain: Int,
    var biddingStatus: Int,
    var price: Double,
    var balance: Double,
    var unSettleFee: Double,
    var content: String,
    var soundUrl: String,
    var hiringTime: Timestamp,
    var releaseTime: Timestamp,
    var reachTime: Timestamp,
    var education: String,
    var selfEvaluation: String,
    var wish: String,
    var skill: String,
    var lang: String,
    var videoUri: String,
    var married: String,
    var bankAccount: String,
    var bankAccountName: String,
    var bankAddr: String,
    var stature: Int,
    var constellation: String,
    var birthday: String,
    var serviceType: Int,
    var serviceDuration: Int,
    var houseSizeType: Int,
    var userProps: Map<String, String>,
    var cando: String,
    var dcd_priority: Int,
    var integration: Int,
    var bzj_balance: Double,
    var servCreditScore: String,
    var servSumFee: String,
    var servAvgHalfYearFee: String,
    var servCustomersCount: String,
    var sorts: String,

    var bbsAccountInfo1: BbsAccountInfo1,

    var userAccount1: UserAccount1
)
