/*
 * Holds one string in a public field with plain accessors; it is null until set.
 */
package com.zenlano.tour.zyyy.bean;

public class HWActivateBean {
    public String from_toutiao;

    public String getFrom_toutiao() {
        return from_toutiao;
    }

    public void setFrom_toutiao(String from_toutiao) {
        this.from_toutiao = from_toutiao;
    }
}
