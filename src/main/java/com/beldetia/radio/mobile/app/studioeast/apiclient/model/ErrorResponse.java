/*
 * Wraps the error object; getError() returns null when the body has no "error" key.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model;

import com.google.gson.annotations.Expose;

/**
 * The body of an API error reply: {"error": {...}}.
 */
public class ErrorResponse {
    @Expose
    Error error;

    public Error getError() {
        return error;
    }
}
