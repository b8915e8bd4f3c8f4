/*
 * Holds one spot's data in public fields with matching getters and setters, and is Serializable so
 * an instance can be passed or stored whole. Coordinates keep the raw text they were given and
 * become numbers only when read through getLatitude or getLongitude, while distance is already a
 * double and is read and written as is.
 */
package com.zenlano.tour.zyyy.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SpotBean implements Serializable {
    public int id;
    public String logo;
    public String audio_guide;
    public String scenic_area;
    public String name;
    public String spot_type;
    /**
     * Latitude and longitude stay as strings so a blank or missing value can be held without
     * failing; setLatitude and setLongitude store the text unchanged, so the setter takes text
     * while the getter returns a double.
     */
    public String latitude;
    public String longitude;
    public List<String>images;
    public String text_guide;
    public boolean must_visit;
    /**
     * Nothing here computes distance; it stays 0.0 until setDistance or a direct field write fills
     * it.
     */
    public double distance;

    public String getAudio_guide() {
        return audio_guide;
    }

    public double getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Null or empty text reads as 0.0, since TextUtils.isEmpty treats both as empty; other text is
     * parsed, so "30.25" gives 30.25, and text such as "n/a" throws NumberFormatException.
     */
    public double getLatitude() {
        return Double.parseDouble(TextUtils.isEmpty(latitude)?"0":latitude);
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Same rule as getLatitude: blank text gives 0.0, and anything else must parse as a double or
     * the call throws.
     */
    public double getLongitude() {
        return Double.parseDouble(TextUtils.isEmpty(longitude)?"0":longitude);
    }

    public String getName() {
        return name;
    }

    public String getScenic_area() {
        return scenic_area;
    }

    public String getSpot_type() {
        return spot_type;
    }

    public String getText_guide() {
        return text_guide;
    }

    public boolean isMust_visit() {
        return must_visit;
    }

    public void setAudio_guide(String audio_guide) {
        this.audio_guide = audio_guide;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMust_visit(boolean must_visit) {
        this.must_visit = must_visit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScenic_area(String scenic_area) {
        this.scenic_area = scenic_area;
    }

    public void setSpot_type(String spot_type) {
        this.spot_type = spot_type;
    }

    public void setText_guide(String text_guide) {
        this.text_guide = text_guide;
    }
}
