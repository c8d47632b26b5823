/*
 * Holds the referral code Gson reads from the API; code is null when the reply has none.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral;

import com.google.gson.annotations.Expose;

/**
 * The logged-in account's referral code.
 */
public class ReferralCode {
    @Expose
    String code;

    public String getCode() {
        return code;
    }
}
