package com.zenlano.tour.zyyy.bean;

/**
 * A spot on a route and its place in the route's order.
 */
public class RouteSpotBean {
    public int id;
    public String name;
    public int order;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }
}
