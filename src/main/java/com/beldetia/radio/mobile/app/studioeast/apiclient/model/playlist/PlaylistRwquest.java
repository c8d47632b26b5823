/*
 * Collects a playlist's fields through setters for Gson to write as the request body. Fields left
 * unset stay null and Gson omits them by default, so an edit can send only what it sets. mPrivate
 * is a primitive and is always sent, as false unless set.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body that creates or edits a playlist or series (kind "playlist", "user-series",
 * ...); a radio playlist names its radio.
 */
public class PlaylistRwquest {
    @Expose
    String name;
    @Expose
    String caption;
    @Expose
    String image;
    @Expose
    String kind;
    /**
     * Written under the JSON key isPrivate.
     */
    @Expose
    @SerializedName("isPrivate")
    boolean mPrivate;
    @Expose
    String radioId;
    @Expose
    List<String> ttxIds;

    public void setName(String name) {
        this.name = name;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setPrivate(boolean aPrivate) {
        this.mPrivate = aPrivate;
    }

    public void setRadioId(String radioId) {
        this.radioId = radioId;
    }

    public void setTtxIds(List<String> ttxIds) {
        this.ttxIds = ttxIds;
    }
}
