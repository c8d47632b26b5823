/*
 * Holds the membership's access split into one group per area: app-wide, music, podcasts, radio
 * content and live radio. Each group getter swaps a null field for a fresh all-false instance, so
 * callers can chain straight into a flag without a null check.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility;

/**
 * What the account's membership lets it do, as the server sends it for the current token. A part
 * the server leaves out grants nothing: every flag is false and no repeat mode is listed.
 */
public class Accessibility {
    /**
     * The membership name, e.g. "free".
     */
    private String type = "free";
    private GlobalAccess globalAccess = new GlobalAccess();
    private MusicAccess musicAccess = new MusicAccess();
    private PodcastAccess podcastAccess = new PodcastAccess();
    private RadioContentAccess radioContentAccess = new RadioContentAccess();
    private RadioAccess radioAccess = new RadioAccess();

    public String getType() {
        return type;
    }

    public GlobalAccess getGlobalAccess() {
        // The substitute is not stored, so while the field is null each call returns a different
        // empty object. The other group getters below work the same way.
        return globalAccess == null ? new GlobalAccess() : globalAccess;
    }

    public MusicAccess getMusicAccess() {
        return musicAccess == null ? new MusicAccess() : musicAccess;
    }

    public PodcastAccess getPodcastAccess() {
        return podcastAccess == null ? new PodcastAccess() : podcastAccess;
    }

    public RadioContentAccess getRadioContentAccess() {
        return radioContentAccess == null ? new RadioContentAccess() : radioContentAccess;
    }

    public RadioAccess getRadioAccess() {
        return radioAccess == null ? new RadioAccess() : radioAccess;
    }
}
