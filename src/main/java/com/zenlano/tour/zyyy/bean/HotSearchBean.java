/*
 * Holds a list of hot search words and a list of ScenicAreaBean entries. The two lists are
 * independent, so their lengths and orders need not match, and either may be null until set.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class HotSearchBean {
    public List<String> hot_words;
    public List<ScenicAreaBean> hot_scenic_area;

    public List<String> getHot_words() {
        return hot_words;
    }

    public List<ScenicAreaBean> getHot_scenic_area() {
        return hot_scenic_area;
    }

    public void setHot_words(List<String> hot_words) {
        this.hot_words = hot_words;
    }

    public void setHot_scenic_area(List<ScenicAreaBean> hot_scenic_area) {
        this.hot_scenic_area = hot_scenic_area;
    }
}
