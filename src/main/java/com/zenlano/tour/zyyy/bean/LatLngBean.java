package com.zenlano.tour.zyyy.bean;

import java.io.Serializable;

/**
 * One vertex of a scenic area's outline (aoi_data).
 */
public class LatLngBean implements Serializable {
    public double latitude;
    public double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
