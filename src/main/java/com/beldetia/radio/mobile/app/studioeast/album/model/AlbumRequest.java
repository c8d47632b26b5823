/*
 * Edit body mapped by Gson; both fields start null.
 */
package com.beldetia.radio.mobile.app.studioeast.album.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of an album edit; fields left null are not sent, so the server keeps their old values.
 */
public class AlbumRequest {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The JSON key is "coverArt", so renaming this Java field does not change what is sent.
     */
    @Expose
    @SerializedName("coverArt")
    private String coverArtS;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverArtS() {
        return coverArtS;
    }

    public void setCoverArtS(String coverArtS) {
        this.coverArtS = coverArtS;
    }
}
