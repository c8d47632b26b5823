/*
 * A read-only reply to a user's own log-in, filled only by deserialization; the access token and
 * userId are null and ttl is 0 when the reply omits them.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.account;

import com.google.gson.annotations.Expose;

/**
 * The reply to a log-in: the access token, how long it lives in seconds, and the id of the
 * account it belongs to.
 */
public class LoginResponse {
    @Expose
    String accessToken;
    @Expose
    long ttl;
    @Expose
    String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public long getTtl() {
        return ttl;
    }

    public String getUserId() {
        return userId;
    }
}
