/*
 * String constants naming the playlist kinds: playlist, user series, radio series and program.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

public class PlaylistKind {
    public static final String PLAYLIST = "playlist";
    public static final String USER_SERIES = "user-series";
    public static final String RADIO_SERIES = "radio-series";
    public static final String PROGRAM = "program";


}
