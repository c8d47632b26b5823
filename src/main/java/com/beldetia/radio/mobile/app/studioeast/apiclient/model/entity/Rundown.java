/*
 * One played item of a radio's rundown as Gson reads it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

/**
 * An entry of a radio's rundown: what played (type, e.g. a song or an ad) and when.
 */
public class Rundown {
    @Expose
    String timestamp;
    @Expose
    String content;
    /**
     * Defaults to "" so comparing the type never meets null when the JSON omits it; timestamp, by
     * contrast, stays a raw unparsed string.
     */
    @Expose
    String type = "";

    public String getTimestamp() {
        return timestamp;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
