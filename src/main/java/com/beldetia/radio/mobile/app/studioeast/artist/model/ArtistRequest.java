/*
 * Request body for editing an artist, serialised by Gson. Every field carries @Expose, so each one
 * is written by a Gson built to skip unannotated fields. Each setter fills one JSON key of the
 * same name.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of an artist edit; fields left null are not sent, so the server keeps their old values.
 */
public class ArtistRequest {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("genre")
    private String genre;

    /**
     * Written under the JSON key "coverArt", although the Java field and its accessors are named
     * coverArtS.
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getCoverArtS() {
        return coverArtS;
    }

    public void setCoverArtS(String coverArtS) {
        this.coverArtS = coverArtS;
    }
}
