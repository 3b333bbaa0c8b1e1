/*
 * Loads the order hall and change-order lists from the server and runs order actions (grab, start,
 * depart, bid), publishing each outcome through LiveData fields the UI observes. Each action
 * method builds a service with RetrofitHelper, awaits the call inside the base class's launch
 * block, checks rtncode, then writes a LiveData value or shows a toast. getOrder and getCDOrder
 * share refreshState, setting it true on entry and false in a finally block, so both lists drive
 * one refresh indicator. getUserInfo saves the user's cs value in SPUtils under "CS" and mirrors
 * it into cs and bjCity.
 */
package com.selvoto.homeservicer.ui.orderHall

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.entity.order.OrderInfo
import com.selvoto.homeservicer.ui.login.bean.LoginUser
import com.selvoto.homeservicer.ui.me.MeHttpService
import com.selvoto.homeservicer.ui.orderHall.enity.Cdorder
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.NetWorkUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.ToastUtils
import org.json.JSONObject
import retrofit2.await
import javax.inject.Inject

/**
 * Both injected arguments go straight to BaseViewModel, which supplies launch and getApplication.
 */
class OrderHallViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model) {

    /**
     * Set true when getOrder or getCDOrder starts and false in their finally blocks, so one flag
     * tracks both list loads.
     */
    val refreshState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Filled by getOrder from bizdata.list_order only when rtncode is 0.
     */
    val orderInfoList: MutableLiveData<List<OrderInfo>> by lazy {
        MutableLiveData<List<OrderInfo>>()
    }
    /**参与改单 订单列表*/
    val cdorderList: MutableLiveData<List<Cdorder>> by lazy {
        MutableLiveData<List<Cdorder>>()
    }

    /**
     * Receives the server message only when getOrder gets rtncode 110; other non-zero codes show a
     * toast instead.
     */
    val errorMsg: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**是否缴纳保证金*/
    val cs: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    /**保证金所属城市*/
    val bjCity: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /***定位城市**/
    val selectCity: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /*抢单成功*/
    val sbiddingSuccess: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /*开工成功*/
    val startSuccess: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /*出发成功*/
    val goSuccess: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /*投递简历成功*/
    val cdbidSuccess: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /***改邮 已参与改单条数*/
    val toCOrderCount1: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * 获取订单
     */
    fun getOrder(lat: String?,lng: String?,servId: String,city: String="") {
        launch("正在加载中...") {
            refreshState.value=true
            try {
            val await = RetrofitHelper.create(OrderHallHttpService::class.java)
                .getOrder(lat,lng,servId,city,)
                .await()
            var resultJson = JSONObject(await)
            // 0 parses the list, 110 forwards errorMsg to the errorMsg LiveData, and any other
            // code toasts it.
            when (resultJson.getInt("rtncode")) {
                0 -> {
                    // bizdata is read as a string and parsed again to reach list_order and
                    // orderCounts.
                    var bizdata = resultJson.getString("bizdata")
                    val bizJSON = JSONObject(bizdata)
                    val Json_OrderList = bizJSON.getString("list_order")

                    // The TypeToken keeps the generic element type, so Gson builds OrderInfo items
                    // instead of untyped maps.
                    val type=object : TypeToken<MutableList<OrderInfo>>(){}.type
                    val list=(GsonUtil.fromJson<MutableList<OrderInfo>>(Json_OrderList,type))
                    orderInfoList.value = list
                    // A missing orderCounts throws JSONException; catching it here keeps the order
                    // list already posted above.
                    try{
                        val orderCounts = bizJSON.getString("orderCounts")
                        toCOrderCount1.value = orderCounts
                    }catch (e: Throwable) { DebugUtil.printException(e)}

                }
                110->{
                    // The local shadows the field, hence the this@OrderHallViewModel qualifier on
                    // the next line.
                    var errorMsg = resultJson.getString("errorMsg")
                    this@OrderHallViewModel.errorMsg.value =errorMsg
                }
                else -> {
                    var errorMsg = resultJson.getString("errorMsg")
                    ToastUtils.showToast(MyApplication.mInstance,errorMsg)
                }
            }
            } finally {
            // refreshState is reset however loading ends, pairing with the true set when
            // loading starts.
            refreshState.value=false
            }
        }
    }
    /**
     * 获取用户信息
     * servicerId 服务者ID
     */
    fun getUserInfo(servicerId: String) {
        launch() {
            val await = RetrofitHelper.create(MeHttpService::class.java)
                .getUserInfo(servicerId)
                .await()
            // Both values are read out of the raw response string by key rather than by parsing
            // the whole body.
            val toCOrderCount = GsonUtil.getJson(await, "toCOrderCount")
            var servicerData = GsonUtil.getJson(await, "servicer")
            val user =
                GsonUtil.fromJson(servicerData, LoginUser::class.java)
            // The preference is written on every fetch, while the LiveData below changes only on a
            // difference.
            SPUtils.put(MyApplication.mInstance, "CS", user.cs)
            // Example: cs holds 1 and the server returns 1, so nothing is posted and observers are
            // not triggered again; a null current value, or 0 against 1, posts the new value.
            if (cs.value==null||cs.value!=user.cs){
                cs.value=user.cs
            }
            bjCity.value=user.city

        }
    }
    fun loadCDOrderList() {//参加改单
        try {
            // A result of -1 means no connection, so the method toasts and returns without
            // requesting.
            if (NetWorkUtil.networkConnected(MyApplication.mInstance) == -1) {
                ToastUtils.showToast(MyApplication.mInstance,"网络连接不可用,请稍后再试")
                return
            }
            // t is fixed at 1000, and the city comes from the "selectCity" preference, falling
            // back to "广州市" when none is saved.
            getCDOrder(1000, SPUtils.get(getApplication<Application>(), "selectCity", "广州市") as String)
        } catch (e: Throwable) { DebugUtil.printException(e)}

    }
    fun getCDOrder(t: Int,city: String) {//参加改单
        try {
            launch("正在加载中...") {
                refreshState.value=true
                try {
                val cdOrder = RetrofitHelper.create(OrderHallHttpService::class.java)
                    .getCDOrder(t,city)
                val await = cdOrder.await()
                // Unlike getOrder, this response is already typed, so rtncode and bizdata are read
                // as fields.
                if (await.rtncode==0){
                    // A null bizdata posts null into cdorderList.
                    val cdorders = await.bizdata?.cdorders
                    cdorderList.value=cdorders
                }else{
                    ToastUtils.showToast(MyApplication.mInstance,await.errorMsg)
                }
                } finally {
                refreshState.value=false
                }
            }
        } catch (e: Throwable) { DebugUtil.printException(e)}
    }

    fun orderfeeback(oid: String,note: String,type: String,showLoading: Boolean) {//出发
        try {
            // The loading text is empty, and showLoading decides whether the indicator appears.
            launch("",showLoading) {
                val call = RetrofitHelper.create(OrderHallHttpService::class.java)
                    .orderfeeback(oid, note, type)
                val await = call.await()
                // Other types, or a failed "chufa", produce no signal and no toast.
                if (type=="chufa"&&await.rtncode==0){
                    goSuccess.value=oid
                }
            }
        } catch (e: Throwable) { DebugUtil.printException(e)}

    }

    fun bidcdorder(oid: String,isreject: Int) {

        try {
            launch("投递简历",showLoading = true) {
                val call = RetrofitHelper.create(OrderHallHttpService::class.java)
                    .bidcdorder(oid, isreject,"json")
                val await = call.await()
                if (await.rtncode==0){
                    ToastUtils.showToast(MyApplication.mInstance,"已投简历")
                    cdbidSuccess.value=oid
                }else{
                    ToastUtils.showToast(MyApplication.mInstance,await.errorMsg)
                }
            }
        } catch (e: Throwable) { DebugUtil.printException(e)}
    }

    fun startsrv(context: Context, orderid: String) {
        try {
            launch(){
                val call = RetrofitHelper.create(OrderHallHttpService::class.java)
                    .startsrv(orderid)
                val await = call.await()
                // The raw response is logged before rtncode is checked.
                Log.e("startsrv",await.toString())
                if (await.rtncode==0){
                    startSuccess.value=orderid
                }else{
                    // Error toasts use the caller's context, while the other methods use
                    // MyApplication.mInstance.
                    ToastUtils.showToast(context,await.errorMsg)
                }
            }
        } catch (e: Throwable) { DebugUtil.printException(e)}

    }

    fun sbidding(context: Context, oid: String) {
        try {
            launch() {
                val call = RetrofitHelper.create(OrderHallHttpService::class.java)
                    .sbidding(oid)
                val await = call.await()
                // On success the order id is posted before the toast, so observers get it even if
                // the toast fails.
                if (await.rtncode==0){
                    sbiddingSuccess.value=oid
                    ToastUtils.showToast(context,"竞单成功")
                }else{
                    ToastUtils.showToast(context,await.errorMsg)
                }
            }
        } catch (e: Throwable) { DebugUtil.printException(e)}
    }
}
