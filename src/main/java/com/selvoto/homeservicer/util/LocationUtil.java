/*
 * Starts one shared Baidu location client. On each fix it reports, it copies the latitude,
 * longitude, city and address into static fields, passes them to AddressUtil and posts a
 * LocationRefresh event on the default EventBus. The fields keep their defaults until initLocation
 * has run and a fix has arrived. Once a client exists, later calls return at once, so the first
 * context and scan span stay in effect.
 */
package com.selvoto.homeservicer.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.android.gms.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;

public class LocationUtil {
    /**
     * Holds the one shared client. If the constructor throws, it stays null, and the next
     * initLocation call tries again.
     */
    private static LocationClient locationClient;
    /**
     * Holds the last reported coordinates in bd09ll. They are overwritten on every non-null fix,
     * even one with no city.
     */
    public static double lat;
    public static double lon;
    /**
     * Keeps its default until a fix arrives with a non-empty city; an empty city never overwrites
     * it.
     */
    public static String currentCity="广州市";
    public static String currentAddr="";

    public static void initLocation(final Context context, int scanspan) {

        if (locationClient != null) return;
        try {
            locationClient = new LocationClient(context);
        } catch (Exception e) {
        }
        if (locationClient == null) {
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);// 不打开gps
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(scanspan);// 设置发起定位请求的间隔时间
        option.setAddrType("all");
        locationClient.setLocOption(option);
        locationClient.start();

        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // 判读为空，就直接return了
                if (location == null) return;
                //得到纬度和经度
                lat = location.getLatitude();
                lon = location.getLongitude();
                if (StringUtil.isNotNullAndEmpty(location.getCity())) {
                    currentCity = location.getCity();
                    AddressUtil.setCity(location.getCity());
                }
                // The address is taken only when the city is also present, so a fix that has an
                // address but no city keeps the previous currentAddr.
                if (StringUtil.isNotNullAndEmpty(location.getCity()) && location.getAddrStr() != null) {
                    currentAddr = location.getAddrStr();

                }

                // 161: 网络定位结果
                if (location.getLocType() == 161) {
                    DebugUtil.printInfo(location.getAddrStr());
                }
                LatLng myLatlng = new LatLng(lat, lon);
                // 4.9E-324 表示定位失败时的无效纬度
                if (!String.valueOf(myLatlng.latitude).equals("4.9E-324"))
                    AddressUtil.setLatLng(myLatlng);
                // The address and the event are sent on every non-null fix, even when the latitude
                // check skipped setLatLng. For example, a fix with no city sends the previous
                // address again.
                AddressUtil.setAddress(currentAddr);
                EventBus.getDefault().post(new LocationRefresh(currentAddr));
                DebugUtil.printInfo("当前位置 纬度:" + lat + "--经度:" + lon
                        + "--当前位置地址:" + currentAddr);
            }
        });
    }

}
