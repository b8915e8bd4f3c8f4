/*
 * Wraps a single HeadsetInfoBean reference, which is null until set, so callers must check it
 * before reading its fields.
 */
package com.zenlano.tour.zyyy.bean;

public class HeadsetBean {
    public HeadsetInfoBean earphone;

    public HeadsetInfoBean getEarphone() {
        return earphone;
    }

    public void setEarphone(HeadsetInfoBean earphone) {
        this.earphone = earphone;
    }
}
