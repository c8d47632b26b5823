package com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility;

/**
 * Player access for music.
 */
public class MusicAccess extends ContentAccess {
}
