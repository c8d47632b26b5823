/*
 * Holds an API error's status and message. statusCode reads 0 and message reads null when the
 * reply omits them.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model;

import com.google.gson.annotations.Expose;

/**
 * An API error: its HTTP status and the message to show.
 */
public class Error {
    @Expose
    int statusCode;
    @Expose
    String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
