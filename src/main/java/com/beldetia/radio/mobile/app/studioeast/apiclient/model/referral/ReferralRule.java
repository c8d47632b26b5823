/*
 * Read-only Gson model that pairs a gift with its threshold. count and time read 0 when the reply
 * omits them, and achievement starts as an empty ReferralGift, so getAchievement() is non-null
 * unless the reply sends null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral;

import com.google.gson.annotations.Expose;

/**
 * A referral reward rule: the gift (achievement) for referring count accounts within time
 * days.
 */
public class ReferralRule {
    @Expose
    ReferralGift achievement = new ReferralGift();
    @Expose
    int count;
    @Expose
    int time;

    public ReferralGift getAchievement() {
        return achievement;
    }

    public int getCount() {
        return count;
    }

    public int getTime() {
        return time;
    }
}
