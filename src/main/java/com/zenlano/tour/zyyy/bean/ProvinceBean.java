/*
 * Holds a province's id, name, pinyin and list of CityBean entries, and derives an uppercase index
 * letter from the pinyin.
 */
package com.zenlano.tour.zyyy.bean;

import android.text.TextUtils;

import java.util.List;

public class ProvinceBean {

    public int id;
    public String name;
    public String pinyin;
    public List<CityBean> scenic_cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public List<CityBean> getScenic_cities() {
        return scenic_cities;
    }

    public void setScenic_cities(List<CityBean> scenic_cities) {
        this.scenic_cities = scenic_cities;
    }

    /**
     * Takes the first character of pinyin and uppercases it, so "zhejiang" gives "Z". A null or
     * empty pinyin yields an empty string instead of failing. The no-argument toUpperCase() uses
     * the default locale.
     */
    public String getLetter(){
        StringBuilder letter = new StringBuilder();
        if (!TextUtils.isEmpty(pinyin)){
            letter.append(pinyin.charAt(0));
        }

        return letter.toString().toUpperCase();
    }
}
