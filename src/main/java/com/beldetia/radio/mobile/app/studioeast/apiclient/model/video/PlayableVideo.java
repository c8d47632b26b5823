/*
 * Holds a playable video's two strings, raw and hls, which Gson maps under the same JSON names.
 * PlayableVideo$$Parcelable reads and writes these fields directly.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PlayableVideo {

    @Expose
    @SerializedName("raw")
    String raw = "";
    @Expose
    @SerializedName("hls")
    String hls = "";

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getHls() {
        return hls;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }
}
