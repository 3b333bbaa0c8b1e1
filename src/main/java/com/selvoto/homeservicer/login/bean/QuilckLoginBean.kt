/*
 * Pairs a LoginUser with a servtoken string; user cannot be reassigned, but servtoken can.
 */
package com.selvoto.homeservicer.login.bean

import com.selvoto.homeservicer.ui.login.bean.LoginUser

data class QuilckLoginBean(
    val user: LoginUser,
    var servtoken:String
)
