package com.zenlano.tour.zyyy.bean;

import java.util.List;

/**
 * A route point. In new_coordinates each entry is a segment whose points are themselves
 * CoordinatesBeans; scenic_spot is set on points that are spots of the route.
 */
public class CoordinatesBean {
    public double latitude;
    public double longtitude;
    public List<CoordinatesBean> points;
    public RouteSpotBean scenic_spot;
    /** The segment's travel mode, e.g. "轮渡", "驾车", "缆车"; it picks the route texture. */
    public String route_type;

    public double getLatitude() {
        return latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public List<CoordinatesBean> getPoints() {
        return points;
    }

    public RouteSpotBean getScenic_spot() {
        return scenic_spot;
    }

    public String getRoute_type() {
        return route_type;
    }
}
