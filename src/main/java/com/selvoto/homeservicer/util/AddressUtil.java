/*
 * Keeps the user's address, city, district and coordinates in shared preferences through SPUtils.
 * When nothing is stored, the getters fall back to values cached in LocationUtil or to a fixed
 * default point. Both refreshLocation overloads start a Baidu location client and copy the first
 * non-null fix into LocationUtil and the stored city before stopping the client. The first
 * overload also asks OrderHallViewModel to load orders for that position. Fixes arrive later in a
 * listener, so updated values are visible only after the callback has run.
 */
package com.selvoto.homeservicer.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.android.gms.maps.model.LatLng;
import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.ui.orderHall.OrderHallViewModel;

public class AddressUtil {



    /**
     * Written by the listener in refreshLocation(Context) and returned by that method; it stays
     * empty until a fix with a city arrives.
     */
    static String city = "";


    public static String getAddress(){
        // A stored address wins; an empty or missing entry falls back to LocationUtil.currentAddr,
        // the address from the last fix.
        String address = (String)SPUtils.get(MyApplication.mInstance,"address", "");
        if(StringUtil.isNotNullAndEmpty(address)){
            return address;
        }else
            return  LocationUtil.currentAddr;
    }

    public static void setAddress(String address){
        SPUtils.put(MyApplication.mInstance,"address",address);
    }

    public static String getCity(){
        // Returns the stored city or an empty string, with no fallback to
        // LocationUtil.currentCity.
        String city = (String)SPUtils.get(MyApplication.mInstance,"CITY", "");
        if(StringUtil.isNotNullAndEmpty(city)){
            return city;
        }else
            return  "";
    }

    public static void setCity(String city){
        SPUtils.put(MyApplication.mInstance,"CITY",city);
    }

    public static String getDistrict(){
        String district = (String)SPUtils.get(MyApplication.mInstance,"district", "");
        return district;
    }

    public static void setDistrict(String district){
        // Null or empty input is stored as an empty string, so getDistrict then returns "".
        if(StringUtil.isNotNullAndEmpty(district)){
            SPUtils.put(MyApplication.mInstance,"district",district);
        }else
            SPUtils.put(MyApplication.mInstance,"district","");
    }

    public static LatLng getLatLng(){
        String lat = (String) SPUtils.get(MyApplication.mInstance,"lat", "");
        String lon = (String) SPUtils.get(MyApplication.mInstance,"lon", "");
        // Default point, returned when neither preferences nor LocationUtil hold a usable
        // position.
        LatLng latlng = new LatLng(23.131836,113.328428);
        // "4.9E-324" (Double.MIN_VALUE) is stored when no valid fix was obtained
        if (StringUtil.isNotNullAndEmpty(lat)&&StringUtil.isNotNullAndEmpty(lon)
                && !String.valueOf(lon).equals("4.9E-324")) {

            DebugUtil.printErr("--getLatLng-isNotNullAndEmpty-"+lat+lon);
            // setLatLng stores coordinates as strings, so they are parsed back here; a non-numeric
            // entry would throw NumberFormatException.
            return new LatLng(Double.parseDouble(lat),Double.parseDouble(lon));
        }else if(LocationUtil.lat>5){
            // The in-memory fix is used only when its latitude exceeds 5: for example, 23.1 passes
            // but 0.0 does not.
            DebugUtil.printErr("--getLatLng-LocationUtil-"+LocationUtil.lat+LocationUtil.lon);
            return new LatLng(LocationUtil.lat,LocationUtil.lon);
        }else
            DebugUtil.printErr("--getLatLng-latlng = null-");
        return latlng;
    }

    public static void setLatLng(LatLng latlng){
        // String.valueOf keeps the full double text so getLatLng can parse it back; 23.131836 is
        // stored as "23.131836".
        SPUtils.put(MyApplication.mInstance,"lat",String.valueOf(latlng.latitude));
        SPUtils.put(MyApplication.mInstance,"lon",String.valueOf(latlng.longitude));
    }




    public static void refreshLocation(Context context, OrderHallViewModel orderHallViewModel, String serverId){
        try {
            // A new client is created on each call and captured by the listener so the listener
            // can stop it.
            LocationClient mLocationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            // With GPS off, fixes come from network positioning; bd09ll selects Baidu
            // latitude/longitude, and the address options request a resolved address string.
            option.setOpenGps(false);
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll");
            // The client is stopped after the first fix, so getOrder is called once per refresh.
            option.setScanSpan(500);
            option.setAddrType("all");
            mLocationClient.setLocOption(option);
            mLocationClient.start();
            mLocationClient.registerLocationListener(location -> {
                // Null fixes are skipped, and the client keeps running until a non-null fix
                // arrives.
                if (location == null) {
                    return ;
                }
                LocationUtil.lat = location.getLatitude();
                LocationUtil.lon = location.getLongitude();
                mLocationClient.stop();
                    // cityName stays empty when the fix carries no city, and getOrder is still
                    // called with it.
                    String cityName = "";
                    if (StringUtil.isNotNullAndEmpty(location.getCity())){
                        LocationUtil.currentCity = location.getCity();
                        cityName = location.getCity();
                        // A city from the fix also overwrites the stored CITY entry, so getCity
                        // returns it afterwards.
                        setCity(location.getCity());
                    }

                    // A null address keeps the previous currentAddr, which getAddress falls back
                    // to when no address is stored.
                    if(location.getAddrStr()!=null)LocationUtil.currentAddr = location.getAddrStr();
                    if (location.getLocType() == BDLocation.TypeNetWorkLocation){
                        DebugUtil.printInfo(location.getAddrStr());
                    }
                     // Coordinates go to getOrder as strings: latitude 23.131836 becomes
                     // "23.131836".
                     orderHallViewModel.getOrder(String.valueOf(LocationUtil.lat), String.valueOf(LocationUtil.lon), serverId, cityName);

                    DebugUtil.printInfo("当前位置 纬度:" + LocationUtil.lat + "--经度:" + LocationUtil.lon + "--当前位置地址:" + LocationUtil.currentAddr);



            });
        }catch (Exception e){
            // Setup failures are only printed; no listener fires and no orders are requested.
            e.printStackTrace();
        }
    }

    /**
     * Runs the same one-shot lookup without fetching orders. The return statement reads city when
     * the method exits, and the listener sets it whenever its fix arrives.
     */
    public static String refreshLocation(Context context){
        try {
            LocationClient mLocationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(false);
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(500);
            option.setAddrType("all");
            mLocationClient.setLocOption(option);
            mLocationClient.start();
            mLocationClient.registerLocationListener(location -> {
                if (location == null) {
                    return ;
                }
                LocationUtil.lat = location.getLatitude();
                LocationUtil.lon = location.getLongitude();
                mLocationClient.stop();
                if (StringUtil.isNotNullAndEmpty(location.getCity())){
                    LocationUtil.currentCity = location.getCity();
                    // Updates both the static field this method returns and the stored CITY
                    // preference.
                    city = location.getCity();
                    setCity(location.getCity());
                }



            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return city;
    }

}
