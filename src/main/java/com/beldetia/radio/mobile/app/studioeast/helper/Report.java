/*
 * Plain holder of four strings that callers fill through setters; it has no getters, validation or
 * defaults, so unset fields stay null.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

/**
 * A crash report as sent to the report endpoint: the stack trace, the device and the account.
 */
public class Report {
    private String message;
    private String device;
    private String email;
    private String accountId;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
