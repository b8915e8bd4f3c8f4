/*
 * Holds two flags, show_wechat and show_alipay, both false until set. The accessors use camelCase
 * names that differ from the snake_case field names.
 */
package com.zenlano.tour.zyyy.bean;

public class PayConfigBean {
    public boolean show_wechat;
    public boolean show_alipay;

    public boolean isShowWechat() {
        return show_wechat;
    }

    public boolean isShowAlipay() {
        return show_alipay;
    }

    public void setShowWechat(boolean show_wechat) {
        this.show_wechat = show_wechat;
    }

    public void setShowAlipay(boolean show_alipay) {
        this.show_alipay = show_alipay;
    }
}
