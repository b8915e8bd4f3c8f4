/*
 * Groups a list of SpotBean entries under one name; spots stays null until set, and unlike
 * SpotBean this class is not Serializable.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class SpotServicesBean {
    public String name;
    public List<SpotBean> spots;

    public String getName() {
        return name;
    }

    public List<SpotBean> getSpots() {
        return spots;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpots(List<SpotBean> spots) {
        this.spots = spots;
    }
}
