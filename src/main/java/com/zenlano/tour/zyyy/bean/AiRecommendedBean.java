/*
 * Groups four integer step timings with three lists: matched ids, scenic names and ScenicAreaBean
 * entries. The lists are set independently, so nothing here guarantees they share a length or an
 * order, and each may be null.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class AiRecommendedBean {
    /**
     * The four step times default to 0 when unset, so a 0 cannot be told apart from a missing
     * value; this class does not fix their unit.
     */
    public int step1Time;
    public int step2Time;
    public int step3Time;
    public int step4Time;
    public List<String> matched_ids;
    public List<String> scenic_names;
    public List<ScenicAreaBean> scenic_areas;

    public int getStep1Time() {
        return step1Time;
    }

    public int getStep2Time() {
        return step2Time;
    }

    public int getStep3Time() {
        return step3Time;
    }

    public int getStep4Time() {
        return step4Time;
    }

    public List<String> getMatched_ids() {
        return matched_ids;
    }

    public List<String> getScenic_names() {
        return scenic_names;
    }

    public List<ScenicAreaBean> getScenic_areas() {
        return scenic_areas;
    }

    public void setStep1Time(int step1Time) {
        this.step1Time = step1Time;
    }

    public void setStep2Time(int step2Time) {
        this.step2Time = step2Time;
    }

    public void setStep3Time(int step3Time) {
        this.step3Time = step3Time;
    }

    public void setStep4Time(int step4Time) {
        this.step4Time = step4Time;
    }

    public void setMatched_ids(List<String> matched_ids) {
        this.matched_ids = matched_ids;
    }

    public void setScenic_names(List<String> scenic_names) {
        this.scenic_names = scenic_names;
    }

    public void setScenic_areas(List<ScenicAreaBean> scenic_areas) {
        this.scenic_areas = scenic_areas;
    }
}
