/*
 * Plain holder for one airtime entry; type is public and writable, while code and duration are
 * read through getters.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara.Stream;

/**
 * One airtime entry the stream socket announces: its kind (StreamSocket.AIRTIME_ADS or
 * AIRTIME_SONG), the ad code, and how many seconds it lasts.
 */
public class AirtimeData {
    public String type = "";
    String code = "";
    int duration = 0;

    public String getCode() {
        return code;
    }

    public int getDuration() {
        return duration;
    }
}
