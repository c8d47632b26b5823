/*
 * Read-only result of a validation call: Gson fills status and message from the reply, and there
 * are no setters, so a key missing from the reply leaves its field null.
 */
package com.beldetia.radio.mobile.app.studioeast.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a purchase validation.
 */
public class PaymentResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
