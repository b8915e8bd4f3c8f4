/*
 * Holds a user's account data in public fields with plain getters and setters: identity fields,
 * VIP status, a device id, an order page, a headphone MAC address and a list of bought products.
 * Nothing here derives one field from another or validates input, and unlike SpotBean the class is
 * not Serializable.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class UserBean {

    public long id;
    public String mobile;
    public String unique_id;
    public String wechat_openid;
    public String wechat_nickname;
    public String wechat_avatar_url;
    /**
     * VIP status lives in two independent fields, vip_expire_time and lifetime_vip; no code here
     * combines them, so how they interact is decided by whatever reads them.
     */
    public long vip_expire_time;
    public boolean lifetime_vip;
    public String device_id;
    public String hangzhou_order_page;
    /**
     * bought_products is null until set, so callers must check before iterating; an empty list and
     * a missing one differ only by that null.
     */
    public List<BoughtProductsBean> bought_products;

    public List<BoughtProductsBean> getBought_products() {
        return bought_products;
    }

    public String getHeadphone_macaddress() {
        return headphone_macaddress;
    }

    public void setHeadphone_macaddress(String headphone_macaddress) {
        this.headphone_macaddress = headphone_macaddress;
    }

    /**
     * headphone_macaddress is declared after its accessors, which Java permits; it is a plain
     * string with no format check.
     */
    public String headphone_macaddress;


    public void setBought_products(List<BoughtProductsBean> bought_products) {
        this.bought_products = bought_products;
    }

    public String getHangzhou_order_page() {
        return hangzhou_order_page;
    }

    public void setHangzhou_order_page(String hangzhou_order_page) {
        this.hangzhou_order_page = hangzhou_order_page;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    public void setWechat_nickname(String wechat_nickname) {
        this.wechat_nickname = wechat_nickname;
    }

    public void setWechat_avatar_url(String wechat_avatar_url) {
        this.wechat_avatar_url = wechat_avatar_url;
    }

    public void setVip_expire_time(long vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }

    public void setLifetime_vip(boolean lifetime_vip) {
        this.lifetime_vip = lifetime_vip;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }

    public String getWechat_avatar_url() {
        return wechat_avatar_url;
    }

    public long getVip_expire_time() {
        return vip_expire_time;
    }

    public boolean isLifetime_vip() {
        return lifetime_vip;
    }
}
