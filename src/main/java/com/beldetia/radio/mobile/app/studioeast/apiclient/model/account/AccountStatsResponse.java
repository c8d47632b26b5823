/*
 * Wraps the follower counts of one account; the field starts as an empty AccountStats, so a reply
 * without it still gives an object rather than null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.account;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.AccountStats;

/**
 * The reply with an account's follower counts.
 */
public class AccountStatsResponse {
    @Expose
    AccountStats accountStats = new AccountStats();

    public AccountStats getAccountStats() {
        return accountStats;
    }
}
