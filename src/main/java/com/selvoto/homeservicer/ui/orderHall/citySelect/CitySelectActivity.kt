/*
 * Lets the user pick a service city and hands it back to the caller. On start it asks the view
 * model for supported cities and shows hot and other cities in two lists. Once location permission
 * is granted, it runs a single Baidu location fix whose city fills the current-city label. A tap
 * on a list entry, or on the label when its text is in the other-cities list, goes through
 * click(), which saves the city and finishes with result code 2. The location listener writes to
 * views through fields set in initView and posts those writes to the UI thread.
 */
package com.selvoto.homeservicer.ui.orderHall.citySelect

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.ViewUtils
import com.permissionx.guolindev.PermissionX
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.databinding.ActivityCitySlectBinding
import com.selvoto.homeservicer.ui.orderHall.adapter.CitiesAdapter
import com.selvoto.homeservicer.util.DateUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StatusBarUtils
import com.selvoto.homeservicer.view.CommonDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * The base class provides viewModel, viewDataBinding and context used below; implementing
 * clickListenerIterface lets both list adapters report taps to click().
 */
@AndroidEntryPoint
class CitySelectActivity :
    Hilt_CitySelectActivity<CitySelectViewModel, ActivityCitySlectBinding>(),
    CitiesAdapter.clickListenerIterface {

    private val TAG = "CitySelectActivity"
    private lateinit var mHostCitiesAdapter: CitiesAdapter
    /**
     * Starts empty and is never reassigned here, so the first adapters show nothing; later
     * hot-city data goes straight from the observer into new adapters.
     */
    private var mHostCities: List<String> = mutableListOf()
    /**
     * Replaced on every city result, this is the only list searched when the current-city label is
     * tapped, so a city present only among hot cities is treated as not open.
     */
    private var mOtherCities: List<String> = mutableListOf()
    private lateinit var mOtherCitiesAdapter: CitiesAdapter
    private lateinit var tvCity: TextView
    private lateinit var tv_gps: TextView
    /**
     * Stays null until permission is granted and openLocation runs, which is why onDestroy checks
     * it before stopping.
     */
    var mLocationClient: LocationClient? = null

    //    声明定位回调监听器
    var myListener: BDAbstractLocationListener = MyLocationListener()

    override fun getLayoutId() = R.layout.activity_city_slect

    /**
     * Order matters. initView requests the city list and sets tvCity and tv_gps,
     * adapters exist before the observer can fire, and location starts last because its callbacks
     * write to those views.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()

        initListViewData(mHostCities, mOtherCities)
        ObserverEvent()
        initClickEvent()

        checkLocationPermission()
    }

    private fun initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setStatusTextColor(true, this)
        // Pads the container by the status bar height so content sits below it, e.g. 72 gives 72
        // px of top padding; a reported height of 100 or more leaves the padding untouched.
        if (StatusBarUtils.getStatusBarHeight(this) < 100) {
            viewDataBinding.container
                .setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
        viewDataBinding.navbar.setTitle("城市选择", R.color.white)
        viewDataBinding.navbar.setTitleColor(R.color.black, true)
        viewDataBinding.navbar.setBackClickListener {
            finish()
        }
        // Only fires the request; the result arrives later through mCityResult, observed in
        // ObserverEvent.
        viewModel.getCityList()

        //  点击当前所在城市 如果当前城市有在列表里则跳转到上个页面 否则弹窗提示未开通
        viewDataBinding.tvAddressCity.setOnClickListener {
            // After a fix the label holds the city with any trailing 市 removed, or 定位失败 after a
            // failure, so a match needs the list entry in exactly that shortened spelling.
            val tvCity: String = viewDataBinding.tvAddressCity.text.toString()
            var isOpen = false
            for (i in mOtherCities.indices) {
                if (tvCity == mOtherCities[i]) {
                    isOpen = true
                    break
                }
            }
            if (isOpen) {
                click(tvCity)
            } else {
                // Both dialogs have one button and both callbacks only dismiss; they differ just
                // in the message, a failed location versus a city that is not open.
                if ("定位失败" == tvCity) {
                    val mCommonDialog = CommonDialog(
                        context,
                        "温馨提示",
                        "当前定位失败",
                        arrayOf("确定")
                    )
                    mCommonDialog.setCallback(object : CommonDialog.Callback {
                        override fun callback() {
                            mCommonDialog.dismiss()
                        }

                        override fun cancel() {
                            mCommonDialog.dismiss()
                        }
                    })
                    mCommonDialog.show()
                } else {
                    val mCommonDialog = CommonDialog(context,
                        "温馨提示",
                        "请选择已开通城市",
                        arrayOf("确定"))
                    mCommonDialog.setCallback(object : CommonDialog.Callback {
                        override fun callback() {
                            mCommonDialog.dismiss()
                        }

                        override fun cancel() {
                            mCommonDialog.dismiss()
                        }
                    })
                    mCommonDialog.show()
                }
            }
        }
        // Stored in fields so the inner listener can update these views. This must run before
        // openLocation.
        tvCity = viewDataBinding.tvAddressCity
        tv_gps = viewDataBinding.tvGps
    }


    /**
     * Builds new adapters on each call instead of updating the old ones; it runs once with the
     * empty field lists and again for every city result.
     */
    private fun initListViewData(mHostCities: List<String>, mOtherCities: List<String>) {
        mHostCitiesAdapter = CitiesAdapter(this, mHostCities)
        mHostCitiesAdapter.notifyDataSetChanged()
        viewDataBinding.lvHostCities.setAdapter(mHostCitiesAdapter)
        mHostCitiesAdapter.setClickListernernterface(this)

        mOtherCitiesAdapter = CitiesAdapter(this, mOtherCities)
        mOtherCitiesAdapter.notifyDataSetChanged()
        viewDataBinding.lvOtherCities.setAdapter(mOtherCitiesAdapter)
        mOtherCitiesAdapter.setClickListernernterface(this)
    }

    private fun ObserverEvent() {
        // Observes with the activity as lifecycle owner, so updates stop after destroy, and a null
        // result is ignored. mOtherCities is refreshed before the lists are rebuilt so later label
        // taps check the new data.
        viewModel.mCityResult.observe(this
        ) { result ->
            result?.let {
                mOtherCities = it.othercities
                initListViewData(it.hotcities, it.othercities)
            }
        }
    }

    private fun initClickEvent() {

    }

    private fun checkLocationPermission() {
        val permissionList = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        // Requests fine and coarse location together, and location starts only when both are
        // granted. Any denial shows a toast, marks the label as failed, hides the GPS indicator
        // and stores today's date in SPUtils under isNotAllowLocationCSTime, which nothing in this
        // class reads.
        PermissionX.init(this).permissions(*permissionList)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    openLocation()
                } else {
                    Toast.makeText(this, "请打开定位权限", Toast.LENGTH_SHORT)
                        .show()
                    tvCity.text = "定位失败"
                    tv_gps.visibility = View.GONE
                    SPUtils.put(
                        this,
                        "isNotAllowLocationCSTime",
                        DateUtil.getNowDate(Date())
                    )
                }
            }
    }

    private fun openLocation() {
        // Privacy consent is given to the SDK before the client is built, and the listener is
        // registered before start() so the result of the request has somewhere to go.
        LocationClient.setAgreePrivacy(true)
        //声明LocationClient类
        mLocationClient = LocationClient(this)
        //注册监听函数
        mLocationClient?.registerLocationListener(myListener)
        val option = initLocation()

        //将配置好的LocationClientOption对象传递给LocationClient对象使用
        mLocationClient?.locOption = option
        //调用LocationClient的start()方法，便可发起定位请求
        mLocationClient?.start()
    }

    /**
     * A null city does nothing. Otherwise the choice is saved under selectCity in SPUtils and
     * returned in the city extra with result code 2, so the caller must test for 2 rather than
     * RESULT_OK. The transition is set right after finish() so the close uses activity_close.
     */
    override fun click(city: String?) {
        if (city != null) {
            val intent = Intent()
            val selectCity = city
            SPUtils.put(this, "selectCity", selectCity)
            intent.putExtra("city", city)
            setResult(2, intent)
            finish()
            overridePendingTransition(0, R.anim.activity_close)
        }
    }

    /**
     * The buffer is used only for the log line. Views are reached only through the activity's
     * fields.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {

        /**
         * locType decides which extra fields go into the log text; codes not listed add only the
         * common fields and the location description.
         */
        override fun onReceiveLocation(location: BDLocation) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            val buffer = StringBuffer(256)
            buffer.append("time : ")
            buffer.append(location.time)
            buffer.append("\nerror code : ")
            buffer.append(location.locType)
            buffer.append("\nlatitude : ")
            buffer.append(location.latitude)
            buffer.append("\nlontitude : ")
            buffer.append(location.longitude)
            buffer.append("\nradius : ")
            buffer.append(location.radius)
            if (location.locType == BDLocation.TypeGpsLocation){
                //GPS定位结果
                buffer.append("\nspeed : ")
                buffer.append(location.speed) //速度 单位：km/h
                buffer.append("\nsatellite : ")
                buffer.append(location.satelliteNumber) //卫星数目
                buffer.append("\nheight : ")
                buffer.append(location.altitude) //海拔高度 单位：米
                buffer.append("\ndirection : ")
                buffer.append(location.direction) //方向
                buffer.append("\naddr : ")
                buffer.append(location.addrStr) //地址信息
                buffer.append("\ndescribe : ")
                buffer.append("gps定位成功")
            } else if (location.locType == BDLocation.TypeNetWorkLocation){
                //网络定位结果
                buffer.append("\naddr : ")
                buffer.append(location.addrStr) //地址信息
                buffer.append("\noperationers : ")
                buffer.append(location.operators) //运营商信息
                buffer.append("\ndescribe : ")
                buffer.append("网络定位成功")
            } else if (location.locType == BDLocation.TypeOffLineLocation){
                //离线定位结果
                buffer.append("\ndescribe : ")
                buffer.append("离线定位成功，离线定位结果也是有效的")
            } else if (location.locType == BDLocation.TypeServerError){
                buffer.append("\ndescribe : ");
                buffer.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.locType == BDLocation.TypeNetWorkException){
                buffer.append("\ndescribe : ");
                buffer.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.locType == BDLocation.TypeCriteriaException){
                buffer.append("\ndescribe : ");
                buffer.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            buffer.append("\nlocationdescribe : ");
            buffer.append(location.locationDescribe) //位置语义化信息

            val list = location.poiList
            if (list != null) {
                buffer.append("\npoilist size = : ")
                buffer.append(list.size)
                for (p in list) {
                    buffer.append("\npoi= : ")
                    buffer.append(p.id + " " + p.name + " " + p.rank)
                }
            }
            // The address is captured here and used on the UI thread. A null city counts as a
            // failed fix and hides the GPS indicator; otherwise one trailing 市 is cut off, e.g.
            // 广州市 (length 3) becomes substring(0, 2) = 广州, and the indicator is shown.
            val address = location.address
            ViewUtils.runOnUiThread {
                if (address.city == null) {
                    tvCity.setText("定位失败")
                    tv_gps.visibility = View.GONE
                } else {
                    if (address.city.endsWith("市")) {
                        val city = address.city.substring(0, address.city.length - 1)
                        tvCity.setText(city)
                    } else {
                        tvCity.setText(address.city)
                    }
                    tv_gps.visibility = View.VISIBLE
                }
            }
            // The full log text is written at error level whatever the outcome.
            Log.e("BaiduLocationApiDem", buffer.toString())
        }
    }

    /**
     * Configures a single fix (scan span 0) in high-accuracy mode with GPS on, returning gcj02
     * coordinates. Address lookup must stay enabled because the listener reads address.city for
     * the label; the description and POI settings only feed the log text.
     */
    private fun initLocation(): LocationClientOption {
        var mLocationOption = LocationClientOption()
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        mLocationOption.coorType = "gcj02"
        Log.e(TAG, "initLocation: ")
        //获取一次定位结果
        mLocationOption.setScanSpan(0)
        //可选，设置是否返回地址信息
        mLocationOption.setIsNeedAddress(true)
        mLocationOption.setOpenGps(true)//可选，设置是否使用gps
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        mLocationOption.setLocationNotify(true)
        mLocationOption.setIsNeedLocationDescribe(true) //可选，是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        mLocationOption.setIsNeedLocationPoiList(true) //可选，是否需要POI结果，可以在BDLocation.getPoiList里得到
        mLocationOption.setIgnoreKillProcess(false) //可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候不杀死这个进程
        mLocationOption.SetIgnoreCacheException(false) //可选，设置是否收集CRASH信息
        mLocationOption.setEnableSimulateGps(false) //可选，是否需要过滤GPS仿真结果

        return mLocationOption
    }

    /**
     * Unregisters and stops the client before super.onDestroy(); when permission was never granted
     * the client is still null and this is skipped.
     */
    override fun onDestroy() {
        if (null != mLocationClient) {
            mLocationClient!!.unRegisterLocationListener(myListener)
            mLocationClient?.stop()
        }
        super.onDestroy()
    }
}
