/*
 * Generic envelope for a code, a message, a payload of type T and an out_trade_no string. The
 * code, msg and data setters return this so calls can be chained, while setOut_trade_no returns
 * void.
 */
package com.zenlano.tour.zyyy.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseResponseBean<T> implements Serializable {
    public String out_trade_no;
    public String code;
    public String msg;
    public T data;

    public String getCode() {
        return code;
    }

    public BaseResponseBean<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public BaseResponseBean<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public T getData() {
        return data;
    }

    public BaseResponseBean<T> setData(T data) {
        this.data = data;
        return this;
    }

    /**
     * Success means the code is exactly "200", "0" or "1000". A null code gives false, since
     * TextUtils.equals matches null only against null, and a code such as "500" also gives false.
     */
    public boolean isSuccessful() {
        return TextUtils.equals("200", code) || TextUtils.equals("0", code) || TextUtils.equals("1000", code);
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
