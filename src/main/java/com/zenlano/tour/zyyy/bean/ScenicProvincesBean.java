/*
 * Wraps one list of ProvinceBean entries, which is null until set and is returned as stored.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class ScenicProvincesBean {
    public List<ProvinceBean> scenic_provinces;

    public List<ProvinceBean> getScenic_provinces() {
        return scenic_provinces;
    }

    public void setScenic_provinces(List<ProvinceBean> scenic_provinces) {
        this.scenic_provinces = scenic_provinces;
    }
}
