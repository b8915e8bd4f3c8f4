// Stand-in for the Baidu location SDK's BDLocation: one position fix as delivered by the LocationClient stand-in.
package com.baidu.location;

public class BDLocation {
    double latitude, longitude;
    float radius;
    String city, cityCode;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
