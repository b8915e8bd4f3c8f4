/*
 * Pairs a text answer with a TravelCardBean in public fields with plain accessors; both stay null
 * until set, and the class is not Serializable.
 */
package com.zenlano.tour.zyyy.bean;

public class TravelBean {

    public String answer;
    public TravelCardBean cards;

    public String getAnswer() {
        return answer;
    }

    public TravelCardBean getCards() {
        return cards;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCards(TravelCardBean cards) {
        this.cards = cards;
    }
}
