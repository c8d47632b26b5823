/*
 * Holds one receiver's account id, built only through the static init factory.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.document;

import com.google.gson.annotations.Expose;

/**
 * One receiver of a new document, by account id.
 */
public class DocumentReceiver {
    @Expose
    String accountId;

    /**
     * Each call returns a new object, so nothing stops the same account id from appearing twice in
     * a receiver list.
     */
    public static DocumentReceiver init(String accountId) {
        DocumentReceiver receiver = new DocumentReceiver();
        receiver.accountId = accountId;
        return receiver;
    }
}
