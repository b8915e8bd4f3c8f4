/*
 * Holds one boolean result flag, false until set, so an unset bean and an explicit false look the
 * same.
 */
package com.zenlano.tour.zyyy.bean;

public class FeedBackBean {
    public boolean save_result;

    public boolean isSave_result() {
        return save_result;
    }

    public void setSave_result(boolean save_result) {
        this.save_result = save_result;
    }
}
