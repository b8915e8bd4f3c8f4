package com.zenlano.tour.zyyy.bean;

import java.util.List;

/**
 * One chunk of the guide chat stream: {"choices":[{"delta":{"content","conversation_id"},"finish_reason"}]}.
 */
public class StreamAiAnswer {
    public List<Choices> choices;

    public static class Choices {
        public Delta delta;
        public String finish_reason;
    }

    public static class Delta {
        public String content;
        public String conversation_id;
    }
}
