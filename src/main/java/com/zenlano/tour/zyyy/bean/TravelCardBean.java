package com.zenlano.tour.zyyy.bean;

import java.util.List;

/**
 * Scenic area cards attached to a travel chat answer: {"data":{"scenic_areas":[...]}}.
 */
public class TravelCardBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ScenicAreaBean> scenic_areas;

        public List<ScenicAreaBean> getScenic_areas() {
            return scenic_areas;
        }
    }
}
