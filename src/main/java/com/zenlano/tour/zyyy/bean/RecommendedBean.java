/*
 * Holds a title, a line of text and a list of RecommendedRecordsBean entries, each returned
 * exactly as set.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class RecommendedBean {

    public String recommended_title;
    public String recommended_words;
    /**
     * records is null until set, because the bean never creates an empty list itself.
     */
    public List<RecommendedRecordsBean> records;

    public String getRecommended_title() {
        return recommended_title;
    }

    public void setRecommended_title(String recommended_title) {
        this.recommended_title = recommended_title;
    }

    public String getRecommended_words() {
        return recommended_words;
    }

    public void setRecommended_words(String recommended_words) {
        this.recommended_words = recommended_words;
    }

    public List<RecommendedRecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecommendedRecordsBean> records) {
        this.records = records;
    }

}
