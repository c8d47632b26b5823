/*
 * Gson model of one referral reward: its id and status, creation and update times, code and rule
 * ids, a claim URL and the nested gift. Every field except id has a non-null default, so an absent
 * key leaves an empty string, the current time or a fresh ReferralGift instead of null. The id
 * stays null when missing.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReferralMyReward {
    @Expose
    @SerializedName("id")
    String id;

    @Expose
    @SerializedName("status")
    String status = "";

    /**
     * Both dates default to the moment the instance is built, so a missing createAt or updateAt
     * reads as that time rather than as unknown.
     */
    @Expose
    @SerializedName("createAt")
    Date createAt = new Date();

    @Expose
    @SerializedName("updateAt")
    Date updateAt = new Date();

    @Expose
    @SerializedName("codeId")
    String codeId = "";

    @Expose
    @SerializedName("ruleId")
    String ruleId = "";

    @Expose
    @SerializedName("claimUrl")
    String claimUrl = "";

    /**
     * A fresh ReferralGift is built for every instance, even when the JSON then replaces it.
     */
    @Expose
    @SerializedName("gift")
    ReferralGift gift = new ReferralGift();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getClaimUrl() {
        return claimUrl;
    }

    public void setClaimUrl(String claimUrl) {
        this.claimUrl = claimUrl;
    }

    public ReferralGift getGift() {
        return gift;
    }

    public void setGift(ReferralGift gift) {
        this.gift = gift;
    }
}
