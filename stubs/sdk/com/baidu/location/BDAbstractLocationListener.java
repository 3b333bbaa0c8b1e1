package com.baidu.location;

// Stand-in for the Baidu location SDK: receives location results.
public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
