/*
 * Hilt-injectable view model that only passes the Application and BaseModel to BaseViewModel and
 * adds nothing of its own.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.record

import android.app.Application
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import javax.inject.Inject

class RecordViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model)
