/*
 * Holds one page of scenic area results together with site-wide counts: current_page and
 * total_pages for paging, three counters, a list of ScenicAreaBean and a separate single
 * ScenicAreaBean.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class HomeBean {
    /**
     * Nothing here checks that current_page stays within total_pages or that any counter matches
     * scenic_areas.size(). All ints default to 0, so an unset bean reads as page 0 of 0.
     */
    public int current_page;
    public int total_pages;
    public int total_scenic_spots_count;
    public int total_scenic_areas_count;
    public int today_added_scenic_areas_count;
    public List<ScenicAreaBean> scenic_areas;
    /**
     * scenic_area is independent of the scenic_areas list and may be null even when the list has
     * entries.
     */
    public ScenicAreaBean scenic_area;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public int getTotal_scenic_spots_count() {
        return total_scenic_spots_count;
    }

    public int getTotal_scenic_areas_count() {
        return total_scenic_areas_count;
    }

    public int getToday_added_scenic_areas_count() {
        return today_added_scenic_areas_count;
    }

    public List<ScenicAreaBean> getScenic_areas() {
        return scenic_areas;
    }

    public ScenicAreaBean getScenic_area() {
        return scenic_area;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public void setTotal_scenic_spots_count(int total_scenic_spots_count) {
        this.total_scenic_spots_count = total_scenic_spots_count;
    }

    public void setTotal_scenic_areas_count(int total_scenic_areas_count) {
        this.total_scenic_areas_count = total_scenic_areas_count;
    }

    public void setToday_added_scenic_areas_count(int today_added_scenic_areas_count) {
        this.today_added_scenic_areas_count = today_added_scenic_areas_count;
    }

    public void setScenic_areas(List<ScenicAreaBean> scenic_areas) {
        this.scenic_areas = scenic_areas;
    }

    public void setScenic_area(ScenicAreaBean scenic_area) {
        this.scenic_area = scenic_area;
    }
}
