/*
 * View model for the calendar screen. It loads a servicer's month and day schedule and sends order
 * actions (feedback, start service, bidding) through Retrofit services, then publishes the outcome
 * to LiveData fields that the UI observes. Each request runs inside the launch block inherited
 * from BaseViewModel. Calendar responses arrive as raw JSON text and are unwrapped by hand, while
 * action responses are typed objects that carry rtncode and errorMsg. An rtncode of 0 means
 * success, and any other code is shown to the user as a toast.
 */
package com.selvoto.homeservicer.ui.calendar

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.entity.order.CalendarOrderInfo
import com.selvoto.homeservicer.ui.orderHall.OrderHallHttpService
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.ToastUtils

import java.io.IOException

import javax.inject.Inject

import org.json.JSONObject

import retrofit2.await

class CalendarViewModel @Inject constructor(application: Application, model: BaseModel) : BaseViewModel(application, model) {

    /**
     * Filled only by getOneMonthOrder with the month's calendarInfoList array.
     */
    val calendarInfoList: MutableLiveData<List<CalendarInfo>> by lazy { MutableLiveData<List<CalendarInfo>>() }
    val calendarOrderInfoList: MutableLiveData<List<CalendarOrderInfo>> by lazy { MutableLiveData<List<CalendarOrderInfo>>() }
    /**
     * Despite its name, getOneDayOrder fills this with the day's orders followed by its leave
     * entries.
     */
    val qingjiaList: MutableLiveData<List<CalendarOrderInfo>> by lazy { MutableLiveData<List<CalendarOrderInfo>>() }
    val orderList: MutableLiveData<List<CalendarOrderInfo>> by lazy { MutableLiveData<List<CalendarOrderInfo>>() }
    /**
     * These three fields act as one-shot success signals: only the string "ok" is ever posted to
     * them, and observers react to the change itself rather than the value.
     */
    val sbiddingSuccess: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val startSuccess: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val goSuccess: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * The response body is read as a string in which bizdata is itself a JSON string, so it is
     * parsed a second time before the calendarInfoList array is turned into CalendarInfo objects
     * with Gson.
     */
    fun getOneMonthOrder(servId:String,selYear:String,selMonth:String){
        launch("正在加载中"){
            val rep = RetrofitHelper.create(CalendarHttpService::class.java).getOneMonthOrder(servId,selYear,selMonth)
            val result = rep.await()
            try {
                val responseObj = JSONObject(result)
                val rtncode = responseObj.getInt("rtncode")
                if(rtncode == 0){
                    val bizdata = responseObj.getString("bizdata")
                    val responseBizdata = JSONObject(bizdata)
                    val list = GsonUtil.fromJson<List<CalendarInfo>>(responseBizdata.getString("calendarInfoList"),object : TypeToken<List<CalendarInfo>>(){}.type)
                    calendarInfoList.value = list
                }else{
                    // A failure toast uses the application instance rather than an activity
                    // context, so it needs no caller-supplied Context.
                    val errorMsg = responseObj.getString("errorMsg")
                    ToastUtils.showToast(MyApplication.mInstance,errorMsg)
                }
            }catch (e:IOException){
                DebugUtil.printException(e)
            }
        }
    }

    /**
     * The day data is nested three string levels deep (bizdata, then calendarDayInfo, then the
     * qingjiaList and orderList arrays), and each level must be parsed again as JSON before Gson
     * can read the arrays.
     */
    fun getOneDayOrder(servId:String,selYear:String,selMonth:String,selDay:String){
        launch("正在加载中"){
            val rep = RetrofitHelper.create(CalendarHttpService::class.java).getOneDayOrder(servId,selYear,selMonth,selDay)
            val result = rep.await()
            try {
                val rtncode = GsonUtil.responseRtncode(result)
                if(rtncode == 0){
                    val bizdata = JSONObject(result).getString("bizdata")
                    val responseBizdata = JSONObject(bizdata)
                    val calendarDayInfo = responseBizdata.getString("calendarDayInfo")
                    val responseCalendarDayInfo = JSONObject(calendarDayInfo)
                    val qingjia = responseCalendarDayInfo.getString("qingjiaList")
                    val order = responseCalendarDayInfo.getString("orderList")
                    val qingjiaList = GsonUtil.fromJson<List<CalendarOrderInfo>>(qingjia,object : TypeToken<List<CalendarOrderInfo>>(){}.type)
                    val orderList = GsonUtil.fromJson<List<CalendarOrderInfo>>(order,object : TypeToken<List<CalendarOrderInfo>>(){}.type)
                    // orders first, then leave entries
                    val totalList =orderList+qingjiaList
                    // The qualified this is required because the local val qingjiaList shadows the
                    // property. An unqualified name here would refer to the local list, and the
                    // property would not be set.
                    this@CalendarViewModel.qingjiaList.value = totalList
                }else{
                    val errorMsg = GsonUtil.responseErrorMsg(result)
                    ToastUtils.showToast(MyApplication.mInstance,errorMsg)
                }
            }catch (e:IOException){
                DebugUtil.printException(e)
            }
        }
    }
    /**
     * Only the "chufa" type reports back, by posting to goSuccess on rtncode 0. Any other type, or
     * any failed code, finishes without a signal or a toast. The empty message is passed together
     * with showLoading to launch.
     */
    fun orderfeeback(oid: String, note: String, type: String,showLoading: Boolean){
        try {
            launch("",showLoading) {
                val call = RetrofitHelper.create(OrderHallHttpService::class.java).orderfeeback(oid,note,type)
                val result = call.await()
                if(type == "chufa" && result.rtncode == 0){
                    goSuccess.value = "ok"
                }
            }
        }catch (e:Throwable){
            DebugUtil.printException(e)
        }
    }
    /**
     * On success startSuccess is posted. On failure the server's errorMsg is toasted through the
     * context the caller supplies.
     */
    fun startsrv(context: Context, orderid:String){
        try {
            launch {
                val call = RetrofitHelper.create(OrderHallHttpService::class.java).startsrv(orderid)
                val result = call.await()
                if(result.rtncode == 0){
                    startSuccess.value = "ok"
                }else{
                    ToastUtils.showToast(context, result.errorMsg)
                }
            }
        }catch (e:Throwable){
            DebugUtil.printException(e)
        }
    }
    /**
     * On success both sbiddingSuccess is posted and a confirmation toast is shown, so an observer
     * of sbiddingSuccess does not need to show its own message.
     */
    fun sbidding(context: Context,oid:String){
        try {
            launch {
                val call = RetrofitHelper.create(OrderHallHttpService::class.java).sbidding(oid)
                val result = call.await()
                if(result.rtncode == 0){
                    sbiddingSuccess.value = "ok"
                    ToastUtils.showToast(context, "竞单成功")
                }else{
                    ToastUtils.showToast(context, result.errorMsg)
                }
            }
        }catch (e:Throwable){
            DebugUtil.printException(e)
        }
    }

}
