package com.zenlano.tour.zyyy.bean;

/**
 * An order's state as the server words it; "支付成功" means paid.
 */
public class PayStateBean {
    public String state;

    public String getState() {
        return state;
    }
}
