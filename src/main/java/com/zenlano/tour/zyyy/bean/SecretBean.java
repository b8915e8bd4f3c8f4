/*
 * Holds two strings, scenic_area and tt, each with a plain getter and setter and null until set.
 */
package com.zenlano.tour.zyyy.bean;

public class SecretBean {

    public String scenic_area;
    public String tt;

    public String getScenic_area() {
        return scenic_area;
    }

    public void setScenic_area(String scenic_area) {
        this.scenic_area = scenic_area;
    }

    public String getTt() {
        return tt;
    }

    public void setTt(String tt) {
        this.tt = tt;
    }
}
