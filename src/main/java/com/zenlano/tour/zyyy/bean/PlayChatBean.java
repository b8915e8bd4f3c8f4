/*
 * Mutable holder for one chat entry. It carries a question, either as text or as a voice clip with
 * its length, and the answer text. It also holds audio playback progress, several display flags
 * and optional attached data: travel entries, related questions, two kinds of recommendation and
 * an answer record. Every field is public, so code can use the getters and setters or touch the
 * fields directly, and both routes read and write the same state. Nothing here validates fields or
 * links them to one another, so callers must keep them consistent.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class PlayChatBean {
    public List<TravelBean> travelBeans;
    public String time;
    public String answer;
    public String ask;
    public String hint;
    public String askVoice;
    public String default_talk;
    public List<ScenicRelatedQuestionBean> relatedQuestion;
    /**
     * The voice length, playback position and playback duration are plain ints that start at 0,
     * and no unit is fixed here, so the code that sets and reads them must agree on one.
     */
    public int askVoiceDuration;
    public int playPosition;
    public int playDuration;
    /**
     * viewType starts at 0, and this class defines no constants for it, so the meaning of each
     * value lives with the code that reads it.
     */
    public int viewType;
    /**
     * The three flags set to false here would default to false anyway, and isPlaying gets the same
     * default without an initializer.
     */
    public boolean isShowCopy = false;
    public boolean isLast = false;
    public boolean isPlaying;
    public boolean isAnswerLoading = false;
    public RecommendedBean recommendedBean;
    public AiRecommendedBean aiRecommendedBean;
    public String province_city_name;
    public String spotLogo;
    public String head;
    public List<String> ask_example;
    /**
     * currentId stays 0 until a setter call or a direct write changes it.
     */
    public long currentId;
    public String textGuide;

    /**
     * answerRecord has no initializer, so it is null until set, like every other object field in
     * this class.
     */
    public AIChatRecordBean answerRecord;

    public AIChatRecordBean getAnswerRecord() {
        return answerRecord;
    }

    public void setAnswerRecord(AIChatRecordBean answerRecord) {
        this.answerRecord = answerRecord;
    }

    public AiRecommendedBean getAiRecommendedBean() {
        return aiRecommendedBean;
    }

    public void setAiRecommendedBean(AiRecommendedBean aiRecommendedBean) {
        this.aiRecommendedBean = aiRecommendedBean;
    }

    public String getDefault_talk() {
        return default_talk;
    }

    public void setDefault_talk(String default_talk) {
        this.default_talk = default_talk;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTextGuide() {
        return textGuide;
    }

    public void setTextGuide(String textGuide) {
        this.textGuide = textGuide;
    }

    public long getCurrentId() {
        return currentId;
    }

    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }

    public boolean isAnswerLoading() {
        return isAnswerLoading;
    }

    /**
     * This setter writes the isAnswerLoading field that isAnswerLoading() returns, following the
     * isX/setX pattern used by all the boolean flags here.
     */
    public void setAnswerLoading(boolean answerLoading) {
        isAnswerLoading = answerLoading;
    }

    public List<String> getAsk_example() {
        return ask_example;
    }

    public void setAsk_example(List<String> ask_example) {
        this.ask_example = ask_example;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSpotLogo() {
        return spotLogo;
    }

    public void setSpotLogo(String spotLogo) {
        this.spotLogo = spotLogo;
    }

    public List<ScenicRelatedQuestionBean> getRelatedQuestion() {
        return relatedQuestion;
    }

    public void setRelatedQuestion(List<ScenicRelatedQuestionBean> relatedQuestion) {
        this.relatedQuestion = relatedQuestion;
    }

    public String getProvince_city_name() {
        return province_city_name;
    }

    public void setProvince_city_name(String province_city_name) {
        this.province_city_name = province_city_name;
    }

    public RecommendedBean getRecommendedBean() {
        return recommendedBean;
    }

    public void setRecommendedBean(RecommendedBean recommendedBean) {
        this.recommendedBean = recommendedBean;
    }

    public List<TravelBean> getTravelBeans() {
        return travelBeans;
    }

    public void setTravelBeans(List<TravelBean> travelBeans) {
        this.travelBeans = travelBeans;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * setPlaying and isPlaying() share the public isPlaying field, so the getter sees a direct
     * write to the field at once.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public int getAskVoiceDuration() {
        return askVoiceDuration;
    }

    public void setAskVoiceDuration(int askVoiceDuration) {
        this.askVoiceDuration = askVoiceDuration;
    }

    public String getAskVoice() {
        return askVoice;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setAskVoice(String askVoice) {
        this.askVoice = askVoice;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isShowCopy() {
        return isShowCopy;
    }

    public void setShowCopy(boolean showCopy) {
        isShowCopy = showCopy;
    }

    public boolean isLast() {
        return isLast;
    }

    /**
     * setLast only changes this instance, and nothing here touches other entries, so any rule
     * about which entries carry the flag is kept by the caller.
     */
    public void setLast(boolean last) {
        isLast = last;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }


}
