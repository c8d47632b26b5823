/*
 * Pairs a Document with the HTTP ResponseBody of its download so both travel as one argument to
 * WriteDocument, which takes the file name from the document and streams the bytes from the body.
 */
package com.beldetia.radio.mobile.app.studioeast.document;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;

import okhttp3.ResponseBody;

public class SaveDocument {
    private Document document;

    private ResponseBody responseBody;

    public SaveDocument(Document document,
                        ResponseBody responseBody) {
        this.document = document;
        this.responseBody = responseBody;
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }
}
