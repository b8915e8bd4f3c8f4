/*
 * Describes one scenic area: identity, text, media URLs, contact and address, a centre point, four
 * corner coordinate pairs, a fence radius, an outline of LatLngBean points, services, routes, a
 * city and display counters. Coordinates are stored as strings but read as doubles: each
 * coordinate getter parses its field on every call and maps null or empty to 0.0, while the
 * matching setter stores the string unchanged. The class implements Serializable, so an instance
 * can be written whole through Java serialization.
 */
package com.zenlano.tour.zyyy.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization follows references, so the objects held in the list fields and in city must
 * also be serializable at run time, or writing fails with NotSerializableException.
 */
public class ScenicAreaBean implements Serializable {

    public long id;
    public String city_id;
    public String name;
    public String introduction;
    public String cover_url;
    public String introduction_audio;
    public String phone;
    public String latitude;
    public String longitude;
    public String address;
    public String level;
    /**
     * distance is a plain double with no parsing, unlike latitude and longitude, and it stays 0.0
     * until set.
     */
    public double distance;
    /**
     * The eight corner fields are stored as strings and are only converted to numbers in their
     * getters further down.
     */
    public String ld_latitude;
    public String ld_longitude;
    public String rd_latitude;
    public String rd_longitude;
    public String ru_latitude;
    public String ru_longitude;
    public String lu_latitude;
    public String lu_longitude;
    public String painting;
    public String province_city_name;
    public int explanation_point;
    public int zindex;
    public int hot_spot;
    /**
     * fence_radius is an int that defaults to 0, and this class defines no unit for it.
     */
    public int fence_radius;

    /**
     * spot_services is reached through two accessor pairs, getSpot_services/setSpot_services and
     * getScenic_spots/setScenic_spots, which all read and write this one field.
     */
    public List<SpotServicesBean> spot_services;

    public List<LatLngBean> aoi_data;

    public List<LatLngBean> getAoi_data() {
        return aoi_data;
    }

    public void setAoi_data(List<LatLngBean> aoi_data) {
        this.aoi_data = aoi_data;
    }

    public int getFence_radius() {
        return fence_radius;
    }

    public void setFence_radius(int fence_radius) {
        this.fence_radius = fence_radius;
    }

    /**
     * These fields are declared between methods but behave like the rest: public, and null or 0
     * until set.
     */
    public int listen_person_count;
    public List<String> random_user_avatars;

    public List<ScenicRoutesBean> scenic_routes;

    public CityBean city;

    public List<String> getRandom_user_avatars() {
        return random_user_avatars;
    }

    public void setRandom_user_avatars(List<String> random_user_avatars) {
        this.random_user_avatars = random_user_avatars;
    }

    public int getListen_person_count() {
        return listen_person_count;
    }

    public void setListen_person_count(int listen_person_count) {
        this.listen_person_count = listen_person_count;
    }

    public String getIntroduction_audio() {
        return introduction_audio;
    }

    public void setIntroduction_audio(String introduction_audio) {
        this.introduction_audio = introduction_audio;
    }

    public String getProvince_city_name() {
        return province_city_name;
    }

    public void setProvince_city_name(String province_city_name) {
        this.province_city_name = province_city_name;
    }

    public String getPainting() {
        return painting;
    }

    public void setPainting(String painting) {
        this.painting = painting;
    }

    public int getExplanation_point() {
        return explanation_point;
    }

    public void setExplanation_point(int explanation_point) {
        this.explanation_point = explanation_point;
    }

    public int getZindex() {
        return zindex;
    }

    public void setZindex(int zindex) {
        this.zindex = zindex;
    }

    public int getHot_spot() {
        return hot_spot;
    }

    public void setHot_spot(int hot_spot) {
        this.hot_spot = hot_spot;
    }

    /**
     * Every coordinate getter follows the same rule. Null or empty becomes "0" and parses to 0.0,
     * "31.23" parses to 31.23, and any other non-numeric text throws NumberFormatException. A 0.0
     * result therefore cannot be told apart from a real zero coordinate.
     */
    public double getLd_latitude() {
        return Double.parseDouble(TextUtils.isEmpty(ld_latitude) ? "0" : ld_latitude);
    }

    public double getRd_latitude() {
        return Double.parseDouble(TextUtils.isEmpty(rd_latitude) ? "0" : rd_latitude);
    }

    public double getRu_latitude() {
        return Double.parseDouble(TextUtils.isEmpty(ru_latitude) ? "0" : ru_latitude);
    }

    public double getLu_latitude() {
        return Double.parseDouble(TextUtils.isEmpty(lu_latitude) ? "0" : lu_latitude);
    }

    public double getLd_longitude() {
        return Double.parseDouble(TextUtils.isEmpty(ld_longitude) ? "0" : ld_longitude);
    }

    public double getRd_longitude() {
        return Double.parseDouble(TextUtils.isEmpty(rd_longitude) ? "0" : rd_longitude);
    }

    public double getRu_longitude() {
        return Double.parseDouble(TextUtils.isEmpty(ru_longitude) ? "0" : ru_longitude);
    }

    public double getLu_longitude() {
        return Double.parseDouble(TextUtils.isEmpty(lu_longitude) ? "0" : lu_longitude);
    }

    /**
     * These setters take strings while the getters above return doubles, so a value read through a
     * getter must be turned back into text before it can be stored again.
     */
    public void setRd_latitude(String rd_latitude) {
        this.rd_latitude = rd_latitude;
    }

    public void setRu_latitude(String ru_latitude) {
        this.ru_latitude = ru_latitude;
    }

    public void setLu_latitude(String lu_latitude) {
        this.lu_latitude = lu_latitude;
    }

    public void setLd_longitude(String ld_longitude) {
        this.ld_longitude = ld_longitude;
    }

    public void setRd_longitude(String rd_longitude) {
        this.rd_longitude = rd_longitude;
    }

    public void setRu_longitude(String ru_longitude) {
        this.ru_longitude = ru_longitude;
    }

    public void setLu_longitude(String lu_longitude) {
        this.lu_longitude = lu_longitude;
    }

    public void setLd_latitude(String ld_latitude) {
        this.ld_latitude = ld_latitude;
    }

    public List<SpotServicesBean> getSpot_services() {
        return spot_services;
    }

    public void setSpot_services(List<SpotServicesBean> spot_services) {
        this.spot_services = spot_services;
    }

    /**
     * Alias of getSpot_services that returns the same list reference, so changes made through
     * either accessor are visible through both.
     */
    public List<SpotServicesBean> getScenic_spots() {
        return spot_services;
    }

    /**
     * Replaces spot_services, the same field that setSpot_services writes, so the last call of
     * either one wins.
     */
    public void setScenic_spots(List<SpotServicesBean> spot_services) {
        this.spot_services = spot_services;
    }

    public List<ScenicRoutesBean> getScenic_routes() {
        return scenic_routes;
    }

    public void setScenic_routes(List<ScenicRoutesBean> scenic_routes) {
        this.scenic_routes = scenic_routes;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The centre latitude is parsed the same way as the corners: null or empty gives 0.0, and
     * other non-numeric text throws. The string is parsed again on every call and never cached.
     */
    public double getLatitude() {
        return Double.parseDouble(TextUtils.isEmpty(latitude) ? "0" : latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return Double.parseDouble(TextUtils.isEmpty(longitude) ? "0" : longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Returns the stored distance as set, since nothing here computes it from the coordinates.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * city is null until set, and nothing keeps it in step with city_id, so the two may disagree.
     */
    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }


}
