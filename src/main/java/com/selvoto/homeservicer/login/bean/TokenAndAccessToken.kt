/*
 * Groups a YDToken, an accessCode, a tabType and a defaultLogin flag in one mutable data class.
 */
package com.selvoto.homeservicer.login.bean

data class TokenAndAccessToken(
    var YDToken: String,
    var accessCode: String,
    var tabType: Int,
    var defaultLogin: Boolean
)
