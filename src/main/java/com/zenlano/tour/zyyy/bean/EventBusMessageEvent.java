package com.zenlano.tour.zyyy.bean;

/**
 * One EventBus message: a name and up to two values.
 */
public class EventBusMessageEvent {
    private final String mMessage;
    private final Object mValue;
    private final Object mValue2;

    public EventBusMessageEvent(String message, Object value) {
        this(message, value, null);
    }

    public EventBusMessageEvent(String message, Object value, Object value2) {
        mMessage = message;
        mValue = value;
        mValue2 = value2;
    }

    public String getmMessage() {
        return mMessage;
    }

    public Object getmValue() {
        return mValue;
    }

    public Object getmValue2() {
        return mValue2;
    }
}
