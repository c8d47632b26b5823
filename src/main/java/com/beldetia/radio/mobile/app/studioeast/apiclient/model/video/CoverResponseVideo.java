/*
 * Carries a message and two cover art strings, a regular one and a wide one. All three start as
 * empty strings and are changed only through plain accessors.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.video;

public class CoverResponseVideo {
    String message = "";
    String coverArt = "";
    String coverArtWide = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCoverArt() {
        return coverArt;
    }

    public void setCoverArt(String coverArt) {
        this.coverArt = coverArt;
    }

    public String getCoverArtWide() {
        return coverArtWide;
    }

    public void setCoverArtWide(String coverArtWide) {
        this.coverArtWide = coverArtWide;
    }
}
