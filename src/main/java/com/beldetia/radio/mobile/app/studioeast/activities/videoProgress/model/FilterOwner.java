/*
 * Gson-mapped owner filter whose toString gives the JSON that is sent as the query value.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "filter" query of the video progress calls: only contents owned by the given id count.
 */
public class FilterOwner {

    @Expose
    @SerializedName("ownerId")
    String ownerId;

    public FilterOwner(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    /**
     * The query parameter carries the filter as JSON, e.g. {"ownerId":"r1"}.
     */
    @Override
    public String toString() {
        // A fresh default Gson leaves null fields out, so a null ownerId gives {}.
        return new Gson().toJson(this);
    }
}
