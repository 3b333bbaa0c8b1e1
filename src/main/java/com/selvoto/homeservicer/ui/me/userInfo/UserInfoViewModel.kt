/*
 * ViewModel for the profile screen with no logic of its own; its @Inject constructor passes
 * Application and BaseModel to BaseViewModel.
 */
package com.selvoto.homeservicer.ui.me.userInfo

import android.app.Application
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import javax.inject.Inject

class UserInfoViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : BaseViewModel(application, model)
