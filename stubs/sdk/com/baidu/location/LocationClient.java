package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Stand-in for the Baidu location SDK: takes the newest last known location of Android's enabled
// providers (again every scan span when it is 1000 ms or more), finds its address with Android's
// Geocoder when there is one, and delivers the result to the listeners on the main thread.
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    // Consent is the host's business here; nothing is collected.
    public static void setAgreePrivacy(boolean agree) {
    }

    /**
     * Never throws in this stub, whereas the Baidu SDK's constructor throws when privacy consent
     * has not been given through setAgreePrivacy.
     */
    public LocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        handler.post(this::locate);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private void locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                    continue;
                }
                // Only the last known location is read and no fresh fix is requested, so the
                // result can be old, or absent while providers are enabled, unlike the Baidu SDK,
                // which actively locates.
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        BDLocation result = toBDLocation(best);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(result);
        }
        if (option.scanSpan >= 1000) {
            handler.postDelayed(this::locate, option.scanSpan);
        }
    }

    private BDLocation toBDLocation(Location location) {
        BDLocation result = new BDLocation();
        if (location == null) {
            result.locType = BDLocation.TypeCriteriaException;
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(location.getTime()));
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.radius = location.getAccuracy();
        result.speed = location.getSpeed() * 3.6f;
        result.altitude = location.getAltitude();
        result.direction = location.getBearing();
        if (location.getExtras() != null) {
            result.satelliteNumber = location.getExtras().getInt("satellites");
        }
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<android.location.Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    android.location.Address address = found.get(0);
                    result.addrStr = address.getAddressLine(0);
                    result.address.city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                    result.locationDescribe = address.getFeatureName();
                }
            } catch (Exception e) {
                // No address: the result keeps its coordinates only.
            }
        }
        return result;
    }
}
