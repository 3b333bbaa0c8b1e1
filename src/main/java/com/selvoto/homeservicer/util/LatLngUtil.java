package com.selvoto.homeservicer.util;

import com.google.android.gms.maps.model.LatLng;

public class LatLngUtil {
    /**
     * Sphere radius in metres, so offsets and distances are in metres.
     */
    private static final double R = 6378137;
    /**
     * offset is in metres. 1000 m adds 180*1000/(R*π) ≈ 0.00898 degrees, divided by the cosine of
     * the latitude.
     */
    public static double moveEast(double lat, double lng, long offset) {
        double longitude = lng + (180 * offset) / (R * Math.PI * Math.cos(Math.toRadians(lat)));
        // 如果经度超过±180，则从另一侧计算
        if (longitude > 180 || longitude < -180) {
            // Example: 181 becomes (361 % 360) - 180 = -179.
            return ((longitude + 180) % 360 + 360) % 360 - 180;
        } else {
            return longitude;
        }
    }
    public static boolean distanceLessOneKm(LatLng latLng, double longitude,
                                            double latitude) {
        if (getDistance(latLng, longitude, latitude) < 1000) {
            return true;
        }
        return false;
    }

    /**
     * Haversine distance in metres to the point given longitude first, then latitude. A
     * null boxed argument throws on unboxing.
     */
    public static double getDistance(LatLng latLng, Double longitude,
                                     Double latitude) {
        double radiusAngle = Math.PI * latLng.latitude / 180.0;
        double radiusLatitude = Math.PI * latitude / 180;
        double a = radiusAngle - radiusLatitude;
        double b = (latLng.longitude - longitude) * Math.PI / 180.0;
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radiusAngle) * Math.cos(radiusLatitude)
                * Math.pow(Math.sin(b / 2), 2)));
        distance = distance * R;
        return distance;
    }
    /**
     * No clamp at ±90. 1000 m adds about 0.00898 degrees.
     */
    public static double moveNorth(double lat, double lng, long offset) {
        double latitude = lat + (180 * offset) / (R * Math.PI);
        return latitude;
    }
}
