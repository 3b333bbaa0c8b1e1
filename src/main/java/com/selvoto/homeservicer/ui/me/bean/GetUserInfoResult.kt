/*
 * Reply shape for user info: success flag, servicer record, optional error text.
 */
package com.selvoto.homeservicer.ui.me.bean

import com.selvoto.homeservicer.login.bean.UserServicer

data class GetUserInfoResult(
    var isSuccess: Boolean,
    var servicer: UserServicer,
    var errorMsg: String? = null,
    )
