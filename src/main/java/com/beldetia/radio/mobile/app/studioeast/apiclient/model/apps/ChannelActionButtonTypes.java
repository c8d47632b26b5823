/*
 * String values naming the actions a channel button can trigger, kept as constants so callers
 * compare against shared values instead of repeated literals.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.apps;

public class ChannelActionButtonTypes {
    public static final String TYPE_PLAY_AUDIO = "playAudio";
    public static final String TYPE_PLAY_VIDEO = "playVideo";
    public static final String TYPE_CHAT = "chat";
    public static final String TYPE_ADD_TO_LIBRARY = "addToLibrary";
    public static final String TYPE_STAY_TUNED = "stayTuned";
    public static final String TYPE_SHARE = "share";
}
