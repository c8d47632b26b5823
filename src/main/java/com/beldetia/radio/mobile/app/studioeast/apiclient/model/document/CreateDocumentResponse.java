/*
 * A read-only reply carrying the id of the document just created or edited; the id is null when
 * the reply omits it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.document;

import com.google.gson.annotations.Expose;

/**
 * The reply to creating or editing a document: the document's id.
 */
public class CreateDocumentResponse {
    @Expose
    String id;

    public String getId() {
        return id;
    }
}
