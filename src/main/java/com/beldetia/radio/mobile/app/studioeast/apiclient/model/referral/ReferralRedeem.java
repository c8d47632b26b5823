/*
 * Single-field Gson reply with a getter only; getCodeId() returns null when the reply has no
 * codeId.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral;

import com.google.gson.annotations.Expose;

/**
 * The reply to redeeming a referral code: the redeemed code.
 */
public class ReferralRedeem {
    @Expose
    String codeId;

    public String getCodeId() {
        return codeId;
    }
}
