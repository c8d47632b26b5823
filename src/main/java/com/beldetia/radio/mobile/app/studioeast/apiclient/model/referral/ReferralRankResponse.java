/*
 * Gson model for the referral leaderboard: the caller's own rank, defaulting to 0, and the list of
 * ReferralRank rows.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReferralRankResponse {

    @Expose
    @SerializedName("yourRank")
    int yourRank = 0;

    @Expose
    @SerializedName("ranking")
    List<ReferralRank> ranking;

    public List<ReferralRank> getRanking() {
        // A missing list yields a new empty list on each call, so adding to the result does not
        // change this response.
        return ranking == null ? new ArrayList<> () : ranking;
    }

    public void setRanking(List<ReferralRank> ranking) {
        this.ranking = ranking;
    }

    public int getYourRank() {
        return yourRank;
    }

    public void setYourRank(int yourRank) {
        this.yourRank = yourRank;
    }
}
