/*
 * Request body pairing one account id with one document id. Both values are fixed by the
 * constructor and have no getters or setters, so they are only read when Gson writes the object
 * out.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.document;

import com.google.gson.annotations.Expose;

/**
 * The body that adds an account as a receiver of an existing document.
 */
public class EditReceiverModel {
    @Expose
    String accountId;
    @Expose
    String documentId;

    public EditReceiverModel(String accountId, String documentId) {
        this.accountId = accountId;
        this.documentId = documentId;
    }
}
