/*
 * Unchecked exception that carries an HTTP status code and an optional message.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.exception;

public class HttpRequestException extends RuntimeException {

    private int mStatusCode;
    private String mMessage;

    public HttpRequestException(int statusCode) {
        super("Request error: " + statusCode);
        mStatusCode = statusCode;
    }

    public HttpRequestException(int statusCode, String message) {
        super(message);
        mStatusCode = statusCode;
        mMessage = message;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    /**
     * Not null only after the two-argument constructor; with the status-only constructor,
     * getMessage still returns "Request error: " plus the code.
     */
    public String getmMessage() {
        return mMessage;
    }
}
