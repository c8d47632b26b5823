/*
 * Carries only the ids of the contents to add; a list left unset stays null, and Gson by default
 * leaves the key out.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The body that adds contents to a playlist, by id.
 */
public class NewPlaylistContent {
    @Expose
    List<String> contents;

    public void setContents(List<String> contents) {
        this.contents = contents;
    }
}
