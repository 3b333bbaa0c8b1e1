package com.baidu.location;

import java.util.List;

// Stand-in for the Baidu location SDK: one location result, filled in by LocationClient from
// Android's location. A failed result keeps Double.MIN_VALUE as latitude and longitude.
public class BDLocation {
    /**
     * LocationClient here only ever produces types 61, 62 and 161; the Baidu SDK also reports the
     * offline, network-error and server-error types.
     */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    String time;
    int locType;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    float radius;
    float speed;
    int satelliteNumber;
    double altitude;
    float direction;
    String addrStr;
    String locationDescribe;
    /**
     * Never filled in this stub, so getPoiList gives null even when POIs are requested, unlike the
     * Baidu SDK, which fills it.
     */
    List<Poi> poiList;
    final Address address = new Address();

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getDirection() {
        return direction;
    }

    public String getAddrStr() {
        return addrStr;
    }

    // No carrier information is known here.
    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public Address getAddress() {
        return address;
    }

    public String getCity() {
        return address.city;
    }
}
