/*
 * Holds one chat record and a list of records side by side. The two fields are set separately and
 * nothing keeps them consistent, so either may be null when read.
 */
package com.zenlano.tour.zyyy.bean;

import java.io.Serializable;
import java.util.List;

public class
AIChatBean implements Serializable {

    public AIChatRecordBean ai_word_record;
    public List<AIChatRecordBean> ai_word_records;

    public AIChatRecordBean getAi_word_record() {
        return ai_word_record;
    }

    public List<AIChatRecordBean> getAi_word_records() {
        return ai_word_records;
    }

    public void setAi_word_record(AIChatRecordBean ai_word_record) {
        this.ai_word_record = ai_word_record;
    }

    public void setAi_word_records(List<AIChatRecordBean> ai_word_records) {
        this.ai_word_records = ai_word_records;
    }
}
