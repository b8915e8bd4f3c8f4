/*
 * Holds a product's name, price, original price and unique id, all as strings with plain
 * accessors.
 */
package com.zenlano.tour.zyyy.bean;

public class ProductBean {
    public String name;
    /**
     * Both prices are kept as strings, so any arithmetic or comparison needs parsing by the
     * caller, and no format is enforced here.
     */
    public String price;
    public String orig_price;
    public String product_unique_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public String getProduct_unique_id() {
        return product_unique_id;
    }

    public void setProduct_unique_id(String product_unique_id) {
        this.product_unique_id = product_unique_id;
    }
}
