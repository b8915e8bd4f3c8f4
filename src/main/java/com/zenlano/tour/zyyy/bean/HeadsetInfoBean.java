/*
 * Holds one headset entry: an int id; text fields for picture, price picture, help link, type,
 * name and instruction; two timestamps kept as strings; and a list of picture strings.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class HeadsetInfoBean {
    public String picture;
    public String price_pic;
    public String link_help;
    /**
     * id defaults to 0 when unset, so 0 cannot be told apart from a missing id.
     */
    public int id;
    /**
     * earphone_type is free text with no validation, so matching it against known types is the
     * caller's job.
     */
    public String earphone_type;
    public String name;
    /**
     * created_at and updated_at stay as raw strings; nothing parses or orders them, so any date
     * handling is left to the caller.
     */
    public String created_at;
    public String updated_at;
    public String instruction;
    /**
     * This list is null until set, which differs from an empty list, so callers must check it
     * before iterating.
     */
    public List<String> introduction_pictures;

    public String getPicture() {
        return picture;
    }

    public String getPrice_pic() {
        return price_pic;
    }

    public String getLink_help() {
        return link_help;
    }

    public int getId() {
        return id;
    }

    public String getEarphone_type() {
        return earphone_type;
    }

    public String getName() {
        return name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<String> getIntroduction_pictures() {
        return introduction_pictures;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPrice_pic(String price_pic) {
        this.price_pic = price_pic;
    }

    public void setLink_help(String link_help) {
        this.link_help = link_help;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEarphone_type(String earphone_type) {
        this.earphone_type = earphone_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setIntroduction_pictures(List<String> introduction_pictures) {
        this.introduction_pictures = introduction_pictures;
    }
}
