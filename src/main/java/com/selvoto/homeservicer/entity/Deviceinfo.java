/*
 * Collects phone and client details through setters. Only model has a getter, so the other fields
 * leave the object only as field values when it is turned into JSON.
 */
package com.selvoto.homeservicer.entity;

/**
 * The phone's details, sent as JSON in the deviceInfo request field.
 */
public class Deviceinfo {
    /**
     * This field is boxed, so it stays null until setUserid runs. setUserid takes a primitive long
     * and cannot set it back to null.
     */
    private Long userid;
    private String brand;
    private String model;
    private String clientTime;
    private String imei;
    /**
     * Width and height are primitives, so an unset value is 0, not absent.
     */
    private int screenWidth;
    private int screenHeight;
    private String sdkVersion;
    private String sysVersion;
    private String tnumber;
    private String clientType;
    private String versionName;
    private String deviceToken;
    private String uuid;

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setTnumber(String tnumber) {
        this.tnumber = tnumber;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
