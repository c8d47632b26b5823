/*
 * Holds the name, lyrics and genre of an edit as three Gson-mapped fields whose JSON keys match
 * the field names. A caller sets only the fields it changes; the others keep their default of
 * null.
 */
package com.beldetia.radio.mobile.app.studioeast.music.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a music edit; fields left null are not sent, so the server keeps their old values.
 */
public class MusicRequest {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("lyrics")
    private String lyrics;

    @Expose
    @SerializedName("genre")
    private String genre;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }
}
