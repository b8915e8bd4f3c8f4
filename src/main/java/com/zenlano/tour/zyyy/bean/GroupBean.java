package com.zenlano.tour.zyyy.bean;

/**
 * The A/B test group this device is in; test_code is "A" or "B".
 */
public class GroupBean {
    public String test_code;

    public String getTest_code() {
        return test_code;
    }
}
