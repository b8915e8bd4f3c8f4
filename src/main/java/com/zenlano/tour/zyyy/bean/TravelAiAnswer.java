package com.zenlano.tour.zyyy.bean;

import java.io.Serializable;

/**
 * One block of a travel chat answer: text when content_type contains "plain", a TravelCardBean
 * JSON string when it contains "json".
 */
public class TravelAiAnswer implements Serializable {
    public String content;
    public String content_type;

    public String getContent() {
        return content;
    }

    public String getContent_type() {
        return content_type;
    }
}
