/*
 * Holds four totals as ints: all scenic areas, scenic areas added today, scenic area routes and
 * scenic spots. Each defaults to 0 when not set, so a 0 does not show whether the value was ever
 * supplied.
 */
package com.zenlano.tour.zyyy.bean;

public class ScenicAreaInfoCountsBean {

    /**
     * The counts are independent fields, and nothing here keeps today's additions within the
     * overall total.
     */
    public int total_scenic_areas_count;
    public int today_added_scenic_areas_count;
    public int total_scenic_area_routes_count;
    public int total_scenic_spots_count;

    public int getTotal_scenic_areas_count() {
        return total_scenic_areas_count;
    }

    public void setTotal_scenic_areas_count(int total_scenic_areas_count) {
        this.total_scenic_areas_count = total_scenic_areas_count;
    }

    public int getToday_added_scenic_areas_count() {
        return today_added_scenic_areas_count;
    }

    public void setToday_added_scenic_areas_count(int today_added_scenic_areas_count) {
        this.today_added_scenic_areas_count = today_added_scenic_areas_count;
    }

    public int getTotal_scenic_area_routes_count() {
        return total_scenic_area_routes_count;
    }

    public void setTotal_scenic_area_routes_count(int total_scenic_area_routes_count) {
        this.total_scenic_area_routes_count = total_scenic_area_routes_count;
    }

    public int getTotal_scenic_spots_count() {
        return total_scenic_spots_count;
    }

    public void setTotal_scenic_spots_count(int total_scenic_spots_count) {
        this.total_scenic_spots_count = total_scenic_spots_count;
    }
}
