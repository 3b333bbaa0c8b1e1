/*
 * Holds a server reply: a success flag, false by default, and an optional error message.
 */
package com.selvoto.homeservicer.ui.register.bean

data class RegisterResult(
    var isSuccess: Boolean = false,
    var errorMsg: String? = null
)
