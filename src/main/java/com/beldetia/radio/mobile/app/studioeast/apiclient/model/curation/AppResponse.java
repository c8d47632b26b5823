/*
 * The read-only id and display name of an app, filled by deserialization; both are null when the
 * reply omits them.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation;

import com.google.gson.annotations.Expose;

/**
 * The app a curation page belongs to.
 */
public class AppResponse {
    @Expose
    String id;
    @Expose
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
