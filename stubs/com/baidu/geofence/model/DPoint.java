// Stand-in for the Baidu geofence SDK's DPoint: a latitude/longitude pair in degrees.
package com.baidu.geofence.model;

public class DPoint {
    private final double latitude;
    private final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
