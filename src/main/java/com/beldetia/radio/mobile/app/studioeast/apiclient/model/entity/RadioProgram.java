/*
 * A read-only schedule entry as Gson reads it; name, description and cover are null when the JSON
 * omits them, so callers check before showing them.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

/**
 * A program in a radio's schedule.
 */
public class RadioProgram {
    @Expose
    String name;
    @Expose
    String description;
    @Expose
    String cover;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }
}
