/*
 * Serializable holder for an int lifetime and a token string. It records no time of receipt, so
 * turning expires_in into a deadline is up to the caller.
 */
package com.zenlano.tour.zyyy.bean;

import java.io.Serializable;

public class AliSTSBean implements Serializable {
    public int expires_in;
    public String token;

    public int getExpires_in() {
        return expires_in;
    }

    public String getToken() {
        return token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
