/*
 * Carries the single coverArt field. getCoverArtS returns it unchanged, or null when the reply
 * lacks it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model;

import com.google.gson.annotations.Expose;

/**
 * The reply to an album or artist cover upload: the stored cover's path.
 */
public class ImageMusicResponse {
    @Expose
    String coverArt;

    public String getCoverArtS() {
        return coverArt;
    }
}
