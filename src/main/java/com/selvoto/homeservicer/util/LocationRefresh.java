/*
 * Carries one address string fixed at construction, plus an int constant location_refresh of 0.
 */
package com.selvoto.homeservicer.util;

public class LocationRefresh {
    /**
     * 重新定位提示
     */
    public static final int location_refresh = 0;
    private String address;

    public LocationRefresh(String address) {
        super();
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

}
