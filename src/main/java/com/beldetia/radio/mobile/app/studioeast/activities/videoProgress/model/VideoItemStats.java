/*
 * Gson model for one content item's playback statistics: an id, a progress string, and two
 * DurationDetail values for the furthest point reached and the total length. Each field starts
 * non-null, so a JSON key that is absent leaves an empty string or a zero duration instead of
 * null. Fields carry @Expose, so they are also read and written when Gson is set to serialise only
 * exposed fields.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoItemStats {

    @SerializedName("contentId")
    @Expose
    String contentId = "";

    @SerializedName("progress")
    @Expose
    String progress = "";

    @SerializedName("maxCurrent")
    @Expose
    DurationDetail maxCurrent = new DurationDetail();

    @SerializedName("length")
    @Expose
    DurationDetail length = new DurationDetail();

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public DurationDetail getMaxCurrent() {
        return maxCurrent;
    }

    public void setMaxCurrent(DurationDetail maxCurrent) {
        this.maxCurrent = maxCurrent;
    }

    public DurationDetail getLength() {
        return length;
    }

    public void setLength(DurationDetail length) {
        this.length = length;
    }

    /**
     * Pairs an amount with the name of its unit. A new instance is 0 in "millisecond", and
     * VideoTotalProgress uses it for its totals as well.
     */
    public static  class DurationDetail {

        @SerializedName("value")
        @Expose
        long value = 0;

        @SerializedName("unit")
        @Expose
        String unit = "millisecond";

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
