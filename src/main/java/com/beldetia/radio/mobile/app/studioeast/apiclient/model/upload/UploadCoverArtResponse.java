/*
 * Single-field Gson reply; getCoverArt() returns null when the reply has no coverArt field.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.upload;

import com.google.gson.annotations.Expose;

/**
 * The reply to a cover art upload: the stored image's path.
 */
public class UploadCoverArtResponse {
    @Expose
    String coverArt;

    public String getCoverArt() {
        return coverArt;
    }
}
