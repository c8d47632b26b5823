/*
 * Gson wrapper for the "data" array. The list starts empty, but an explicit null in the JSON
 * replaces it and getData then returns null.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The per-video progress list of a user.
 */
public class VideoItemProgressResponse {

    @Expose
    @SerializedName("data")
    List<VideoItemProgress> data = new ArrayList<>();

    public List<VideoItemProgress> getData() {
        return data;
    }
}
