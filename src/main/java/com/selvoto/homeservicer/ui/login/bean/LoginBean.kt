/*
 * Holds a login result: success flag, optional error message, tokens and user.
 */
package com.selvoto.homeservicer.ui.login.bean

data class LoginBean(var timSig: String,var servtoken: String,val isSuccess: Boolean, val errorMsg: String? = null, val user: LoginUser)
