/*
 * Holds one string in a public field with a getter and setter; it is null until set.
 */
package com.zenlano.tour.zyyy.bean;

public class BaiduKeyBean {
    public String baidu_key;

    public String getBaidu_key() {
        return baidu_key;
    }

    public void setBaidu_key(String baidu_key) {
        this.baidu_key = baidu_key;
    }
}
