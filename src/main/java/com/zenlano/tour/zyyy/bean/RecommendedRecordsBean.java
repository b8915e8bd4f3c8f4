/*
 * Holds one recommended scenic area record with a getter and setter per field: version, numeric
 * id, name, latitude and longitude, level, city name, cover image URL and a reason string. Unlike
 * ScenicAreaBean, its coordinate getters return the raw strings, so callers parse them themselves.
 */
package com.zenlano.tour.zyyy.bean;

public class RecommendedRecordsBean {
    /**
     * version and scenic_area_id are ints that default to 0 when never set.
     */
    public int version;
    public int scenic_area_id;
    public String scenic_area_name;
    /**
     * Latitude and longitude stay strings. Double.parseDouble throws on a null or empty value, so
     * callers must check them before parsing, as ScenicAreaBean's getters do.
     */
    public String scenic_area_latitude;
    public String scenic_area_longitude;
    /**
     * level is a plain string, and this class fixes no set of allowed values for it.
     */
    public String level;
    public String city_name;
    public String cover_url;
    public String recommendation_reason;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getScenic_area_id() {
        return scenic_area_id;
    }

    public void setScenic_area_id(int scenic_area_id) {
        this.scenic_area_id = scenic_area_id;
    }

    public String getScenic_area_name() {
        return scenic_area_name;
    }

    public void setScenic_area_name(String scenic_area_name) {
        this.scenic_area_name = scenic_area_name;
    }

    public String getScenic_area_latitude() {
        return scenic_area_latitude;
    }

    public void setScenic_area_latitude(String scenic_area_latitude) {
        this.scenic_area_latitude = scenic_area_latitude;
    }

    public String getScenic_area_longitude() {
        return scenic_area_longitude;
    }

    public void setScenic_area_longitude(String scenic_area_longitude) {
        this.scenic_area_longitude = scenic_area_longitude;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getRecommendation_reason() {
        return recommendation_reason;
    }

    public void setRecommendation_reason(String recommendation_reason) {
        this.recommendation_reason = recommendation_reason;
    }
}
