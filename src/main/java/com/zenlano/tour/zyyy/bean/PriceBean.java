/*
 * Groups five lists of ABTestPriceBean under the keys initial, cycle1_products, cycle2_products,
 * third_products and test, with a getter and setter for each. The lists are stored and returned as
 * the same references that were passed in, without copying, and each is null until set.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class PriceBean {

    /**
     * No list has an initializer, so a caller iterating any of them must check for null first.
     */
    public List<ABTestPriceBean> initial;
    public List<ABTestPriceBean> cycle1_products;
    public List<ABTestPriceBean> cycle2_products;
    public List<ABTestPriceBean> third_products;
    public List<ABTestPriceBean> test;

    public List<ABTestPriceBean> getInitial() {
        return initial;
    }

    public void setInitial(List<ABTestPriceBean> initial) {
        this.initial = initial;
    }

    public List<ABTestPriceBean> getCycle1_products() {
        return cycle1_products;
    }

    public void setCycle1_products(List<ABTestPriceBean> cycle1_products) {
        this.cycle1_products = cycle1_products;
    }

    public List<ABTestPriceBean> getCycle2_products() {
        return cycle2_products;
    }

    public void setCycle2_products(List<ABTestPriceBean> cycle2_products) {
        this.cycle2_products = cycle2_products;
    }

    public List<ABTestPriceBean> getThird_products() {
        return third_products;
    }

    public void setThird_products(List<ABTestPriceBean> third_products) {
        this.third_products = third_products;
    }

    public List<ABTestPriceBean> getTest() {
        return test;
    }

    public void setTest(List<ABTestPriceBean> test) {
        this.test = test;
    }
}
