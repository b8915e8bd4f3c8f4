package com.zenlano.tour.zyyy.bean;

/**
 * A visitor-services tab: its name, type (101 all, 102 toilets, 103 entrances, 104 visitor
 * centres) and number of spots.
 */
public class VisitorServicesBean {
    public String name;
    public int type;
    public int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
