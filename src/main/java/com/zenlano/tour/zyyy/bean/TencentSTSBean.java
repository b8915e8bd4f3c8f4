/*
 * Carries the result of a temporary-credential request: a nested credentials object, two expiry
 * fields and a request id, each a public field with accessors. Both the outer and the nested class
 * are Serializable, so the result can be passed or stored as one object.
 */
package com.zenlano.tour.zyyy.bean;

import java.io.Serializable;

public class TencentSTSBean implements Serializable {

    public CredentialsEntity Credentials;
    public String Expiration;
    /**
     * ExpiredTime holds expiry as a number while Expiration holds it as text; no code here
     * converts between them or checks that they agree.
     */
    public long ExpiredTime;
    public String RequestId;

    public void setCredentials(CredentialsEntity Credentials) {
        this.Credentials = Credentials;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public void setExpiredTime(long ExpiredTime) {
        this.ExpiredTime = ExpiredTime;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public CredentialsEntity getCredentials() {
        return Credentials;
    }

    public String getExpiration() {
        return Expiration;
    }

    public long getExpiredTime() {
        return ExpiredTime;
    }

    public String getRequestId() {
        return RequestId;
    }

    /**
     * As a non-static inner class, each CredentialsEntity is tied to an enclosing TencentSTSBean:
     * it can only be created through an outer instance, and serializing it also writes that outer
     * instance.
     */
    public class CredentialsEntity implements Serializable {

        public String TmpSecretId;
        public String TmpSecretKey;
        public String Token;

        public String getTmpSecretId() {
            return TmpSecretId;
        }

        public String getTmpSecretKey() {
            return TmpSecretKey;
        }

        public String getToken() {
            return Token;
        }

        public void setTmpSecretId(String TmpSecretId) {
            this.TmpSecretId = TmpSecretId;
        }

        public void setTmpSecretKey(String TmpSecretKey) {
            this.TmpSecretKey = TmpSecretKey;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
