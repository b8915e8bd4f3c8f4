/*
 * Holds a single GroupBean reference, which is null until set.
 */
package com.zenlano.tour.zyyy.bean;

public class AbTestBean {
    public GroupBean group;

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }
}
