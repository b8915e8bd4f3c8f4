/*
 * Holds one entry of a top image list: an image url with two ad text lines, a jump target given as
 * a type plus an id, a position code, a start and end time, and several scenic totals, each in a
 * public field with a getter and setter. The class is Serializable, and every value is stored and
 * returned exactly as set, with no parsing or validation.
 */
package com.zenlano.tour.zyyy.bean;

import java.io.Serializable;

public class TopImageListBean implements Serializable {

    public int id;
    /**
     * The jump target is split across jump_object_type and jump_object_id, both kept as strings;
     * nothing here checks that one is set whenever the other is.
     */
    public String jump_object_type;
    public String ad_text_1;
    public String ad_text_2;
    public String jump_object_id;
    public String image_url;
    public int project_id;
    public String position_code;
    /**
     * start_time and end_time are plain strings; no date parsing or range check happens here, so
     * any comparison between them needs its own parsing.
     */
    public String end_time;
    public String start_time;
    /**
     * The four count fields are ints that read 0 when never set, so a zero count and a missing
     * count look the same.
     */
    public int total_scenic_area_routes_count;
    public int total_scenic_areas_count;
    public int total_scenic_spots_count;
    public int today_added_scenic_areas_count;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * viewType is declared after its own getter and setter, which Java permits since field order
     * does not affect member access; it stays 0 until setViewType or a direct write changes it.
     */
    public int viewType;

    public void setId(int id) {
        this.id = id;
    }

    public void setJump_object_type(String jump_object_type) {
        this.jump_object_type = jump_object_type;
    }

    public void setAd_text_1(String ad_text_1) {
        this.ad_text_1 = ad_text_1;
    }

    public void setAd_text_2(String ad_text_2) {
        this.ad_text_2 = ad_text_2;
    }

    public void setJump_object_id(String jump_object_id) {
        this.jump_object_id = jump_object_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public void setPosition_code(String position_code) {
        this.position_code = position_code;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTotal_scenic_area_routes_count(int total_scenic_area_routes_count) {
        this.total_scenic_area_routes_count = total_scenic_area_routes_count;
    }

    public void setTotal_scenic_areas_count(int total_scenic_areas_count) {
        this.total_scenic_areas_count = total_scenic_areas_count;
    }

    public void setTotal_scenic_spots_count(int total_scenic_spots_count) {
        this.total_scenic_spots_count = total_scenic_spots_count;
    }

    public void setToday_added_scenic_areas_count(int today_added_scenic_areas_count) {
        this.today_added_scenic_areas_count = today_added_scenic_areas_count;
    }

    public int getId() {
        return id;
    }

    public String getJump_object_type() {
        return jump_object_type;
    }

    public String getAd_text_1() {
        return ad_text_1;
    }

    public String getAd_text_2() {
        return ad_text_2;
    }

    public String getJump_object_id() {
        return jump_object_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getProject_id() {
        return project_id;
    }

    public String getPosition_code() {
        return position_code;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getTotal_scenic_area_routes_count() {
        return total_scenic_area_routes_count;
    }

    public int getTotal_scenic_areas_count() {
        return total_scenic_areas_count;
    }

    public int getTotal_scenic_spots_count() {
        return total_scenic_spots_count;
    }

    public int getToday_added_scenic_areas_count() {
        return today_added_scenic_areas_count;
    }
}
