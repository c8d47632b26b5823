/*
 * Gson model of one leaderboard row: the code id, its referral count, when the last one was
 * inserted, its ranking position, and the owning account id and nested Account. No field has a
 * default, so absent keys leave the object fields null and the ints at 0.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;

import java.util.Date;

public class ReferralRank {

    @Expose
    @SerializedName("codeId")
    String codeId;

    @Expose
    @SerializedName("count")
    int count;

    @Expose
    @SerializedName("lastInsert")
    Date lastInsert;

    /**
     * The row's position, separate from count; a missing key gives 0, the same as a real 0.
     */
    @Expose
    @SerializedName("ranking")
    int ranking;

    @Expose
    @SerializedName("accountId")
    String accountId;

    /**
     * Filled separately from accountId, and nothing here checks that the two match.
     */
    @Expose
    @SerializedName("account")
    Account account;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getLastInsert() {
        return lastInsert;
    }

    public void setLastInsert(Date lastInsert) {
        this.lastInsert = lastInsert;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
