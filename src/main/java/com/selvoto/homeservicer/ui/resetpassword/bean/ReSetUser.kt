/*
 * Holds a password-reset form's phone number and password, plus its optional SMS code and
 * confirmation.
 */
package com.selvoto.homeservicer.ui.resetpassword.bean

data class ReSetUser(
        //手机号码
        var account: String,
        //手机验证码
        val smsVcode:String?=null,
        //密码
        val password:String,
        //确认密码
        var confirmPwd:String?=null

)
