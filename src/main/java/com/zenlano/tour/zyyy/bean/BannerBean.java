/*
 * Serializable wrapper around one list of TopImageListBean; serializing it works only if the list
 * is null or its elements are serializable.
 */
package com.zenlano.tour.zyyy.bean;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {

    public List<TopImageListBean> top_images;

    public List<TopImageListBean> getTop_images() {
        return top_images;
    }

    public void setTop_images(List<TopImageListBean> top_images) {
        this.top_images = top_images;
    }
}
