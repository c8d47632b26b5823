/*
 * A Gson body that writes the feed address and the category ids under the url and ttxIds keys; the
 * address is set only through the constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.rss;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body that asks the server to build a series from an RSS feed, filed under the given categories.
 */
public class RssPostBody {

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Starts empty, so a body with no categories set carries an empty list rather than none.
     * setTtxIds stores the given list itself rather than a copy.
     */
    @Expose
    @SerializedName("ttxIds")
    private List<String> ttxIds = new ArrayList<>();

    public RssPostBody(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTtxIds() {
        return ttxIds;
    }

    public void setTtxIds(List<String> ttxIds) {
        this.ttxIds = ttxIds;
    }
}
