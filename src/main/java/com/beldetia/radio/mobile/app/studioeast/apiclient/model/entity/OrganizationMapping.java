/*
 * Joins a member account to an organization account by both ids and, when the server sends them,
 * by the full Account of each side; all are read-only here.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

/**
 * A link between an organization account and a member account; me is true when the member
 * is the logged-in account.
 */
public class OrganizationMapping {
    @Expose
    String accountId;
    @Expose
    String organizationAccountId;
    @Expose
    Account account;
    @Expose
    Account accountOrganization;
    /**
     * Read from the JSON as sent, not computed here; false when the key is missing.
     */
    @Expose
    boolean me;

    public String getAccountId() {
        return accountId;
    }

    public String getOrganizationAccountId() {
        return organizationAccountId;
    }

    public Account getAccount() {
        return account;
    }

    public Account getAccountOrganization() {
        return accountOrganization;
    }

    public boolean getMe() {
        return me;
    }
}
