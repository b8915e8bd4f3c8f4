/*
 * Holds one purchase entry: an int id, strings for state, pay time, trade number and pay platform,
 * and a nested ProductBean. State and platform are kept as free text and nothing here validates
 * them, so comparing them against expected values is up to the caller. product is null until set.
 */
package com.zenlano.tour.zyyy.bean;

public class BoughtProductsBean {
    public int id;
    public String state;
    public String pay_time_to_time;
    public String trade_no;
    public String pay_platform;
    public ProductBean product;

    public int getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getPay_time_to_time() {
        return pay_time_to_time;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getPay_platform() {
        return pay_platform;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPay_time_to_time(String pay_time_to_time) {
        this.pay_time_to_time = pay_time_to_time;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setPay_platform(String pay_platform) {
        this.pay_platform = pay_platform;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }
}
