/*
 * Gson model for a referral count under JSON key count, defaulting to 0.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralCount {
    @Expose
    @SerializedName("count")
    int count = 0;

    /**
     * Gson can still call this package-private constructor reflectively, so the 0 default holds
     * when the key is absent.
     */
    ReferralCount(){ }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
