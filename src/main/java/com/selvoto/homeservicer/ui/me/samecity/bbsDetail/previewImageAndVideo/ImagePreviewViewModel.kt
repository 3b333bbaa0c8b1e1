package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo

import android.app.Application
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import javax.inject.Inject

class ImagePreviewViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model) {
}
