/*
 * Receiver row read by Gson. Besides the mapping id and the nested account, it carries accountId
 * and documentId, which are filled from the JSON but have no getters.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.document;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;

/**
 * A document's receiver as stored: the mapping id and the receiving account.
 */
public class ReceiversResponseModel {
    @Expose
    String id;
    @Expose
    String accountId;
    @Expose
    String documentId;
    @Expose
    Account account;

    public String getId() {
        return id;
    }

    public Account getAccount() {
        return account;
    }
}
