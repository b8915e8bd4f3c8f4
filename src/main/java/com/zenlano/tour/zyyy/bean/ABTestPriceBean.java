/*
 * Carries four string values (a name, a price, an original price and a product id) through public
 * fields and plain accessors. Prices stay as text, so any arithmetic or comparison on them needs
 * the caller to parse them first. Every field is null until set.
 */
package com.zenlano.tour.zyyy.bean;

public class ABTestPriceBean {
    public String name;
    public String price;
    public String orig_price;
    public String product_unique_id;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public String getProduct_unique_id() {
        return product_unique_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public void setProduct_unique_id(String product_unique_id) {
        this.product_unique_id = product_unique_id;
    }
}
