/*
 * Builds a small JSON payload whose only field v carries the app version name, captured when each
 * instance is created.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.option;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;

public class RequestOption {
    private String v = SvaraApplication.getVersionName();

    public RequestOption() {
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Serializes a fresh instance on each call, giving a JSON object with the single key v.
     */
    public static String getString() {
        return new Gson().toJson(new RequestOption());
    }
}
