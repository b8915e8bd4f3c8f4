/*
 * Wraps a single Serializable integer, vip_state, which defaults to 0 and is returned exactly as
 * set.
 */
package com.zenlano.tour.zyyy.bean;

import java.io.Serializable;

public class VersionControlBean implements Serializable {
    public int vip_state;

    public int getVip_state() {
        return vip_state;
    }

    public void setVip_state(int vip_state) {
        this.vip_state = vip_state;
    }
}
