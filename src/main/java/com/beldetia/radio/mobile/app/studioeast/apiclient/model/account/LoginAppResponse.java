/*
 * A read-only reply with no setters, filled only by deserialization; it has the same three fields
 * as LoginResponse, but the id here names the app's user rather than a logged-in account.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.account;

import com.google.gson.annotations.Expose;

/**
 * The reply to the app's own log-in, which lets a guest use the API: the access token, how
 * long it lives in seconds, and the id of the app's user.
 */
public class LoginAppResponse {
    @Expose
    String accessToken;
    /**
     * With ttl in seconds, the token's end is the current time in milliseconds plus ttl × 1000;
     * e.g. 1209600 is fourteen days.
     */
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
