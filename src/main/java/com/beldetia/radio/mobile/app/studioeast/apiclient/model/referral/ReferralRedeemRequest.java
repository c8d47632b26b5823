/*
 * Request body filled only by its constructor and without accessors, so both ids are fixed once it
 * is built; Gson writes them as the JSON body.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral;

import com.google.gson.annotations.Expose;

/**
 * The body that redeems a referral code from a device.
 */
public class ReferralRedeemRequest {
    @Expose
    String deviceId;
    @Expose
    String accountId;

    public ReferralRedeemRequest(String deviceId, String accountId) {
        this.deviceId = deviceId;
        this.accountId = accountId;
    }
}
