/*
 * Loads the list of cities to choose from through a Retrofit service and publishes it in
 * mCityResult, which is created on first access. getCityList runs the request inside the base
 * class's launch block with a loading text; return code zero delivers the data, and any other code
 * shows the server's message as a toast.
 */
package com.selvoto.homeservicer.ui.orderHall.citySelect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.ui.orderHall.citySelect.bean.CityResult
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.ToastUtils
import javax.inject.Inject
import retrofit2.await

/**
 * 城市选择
 */
class CitySelectViewModel @Inject constructor(application: Application, model: BaseModel) : BaseViewModel(application, model) {

    /** 城市列表 */
    val mCityResult by lazy { MutableLiveData<CityResult>() }


    /**
     * 获取城市列表
     */
    fun getCityList() {
        launch("正在加载中...") {
            // Suspends until the HTTP call completes, using Retrofit's coroutine await extension.
            val result = RetrofitHelper.create(CitySelectHttpService::class.java)
                .getCityList()
                .await()
            try {
                // Only return code 0 counts as success, and bizdata then replaces the current
                // value, notifying active observers.
                if (result.rtncode == 0) {
                    mCityResult.value = result.bizdata
                } else {
                    ToastUtils.showToast(MyApplication.mInstance,result.errorMsg)
                }
            } catch (t: Throwable) {
                // Exceptions thrown while handling the result are only logged, so the user sees
                // nothing.
                DebugUtil.printException(t)
            }
        }
    }
}
