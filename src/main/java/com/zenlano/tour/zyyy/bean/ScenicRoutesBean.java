/*
 * Describes one route: introduction text, a version string, a total length as a double, two lists
 * of CoordinatesBean named coordinates and new_coordinates, and a routeName. Each field has a
 * plain getter and setter that store and return values as given.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class ScenicRoutesBean {

    public String introduction;
    public String version;
    /**
     * total_length defaults to 0.0, and this class sets no unit for it.
     */
    public double total_length;
    /**
     * The two coordinate lists are separate fields, and nothing here copies one into the other or
     * chooses between them.
     */
    public List<CoordinatesBean> coordinates;
    public List<CoordinatesBean> new_coordinates;

    /**
     * routeName uses camelCase, unlike the other fields, and is null until set.
     */
    public String routeName;

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public double getTotal_length() {
        return total_length;
    }

    public void setTotal_length(double total_length) {
        this.total_length = total_length;
    }

    public List<CoordinatesBean> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<CoordinatesBean> coordinates) {
        this.coordinates = coordinates;
    }

    public List<CoordinatesBean> getNew_coordinates() {
        return new_coordinates;
    }

    public void setNew_coordinates(List<CoordinatesBean> new_coordinates) {
        this.new_coordinates = new_coordinates;
    }
}
