/*
 * Wraps the single text field posted to a radio; the content is fixed at construction and has no
 * getter.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.Radio;

import com.google.gson.annotations.Expose;

/**
 * The body that sends a request to a radio.
 */
public class SendRequest {
    @Expose
    String content;

    public SendRequest(String content) {
        this.content = content;
    }
}
