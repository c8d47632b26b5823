/*
 * Row holder for a list that mixes one total row with per-video rows. type tells readers which
 * payload field to use, and each setter leaves the other payload untouched.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model;

/**
 * One row of the video progress list: the total row or one video's progress. The type stays
 * negative until the row's data has arrived.
 */
public class VideoItem {

    /**
     * Stays -1 until setType is called; this class defines no other type values.
     */
    private int type = -1;
    private VideoTotalProgress videoTotalProgress;
    private VideoItemProgress videoItemProgress;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VideoTotalProgress getVideoTotalProgress() {
        return videoTotalProgress;
    }

    public void setVideoTotalProgress(VideoTotalProgress videoTotalProgress) {
        this.videoTotalProgress = videoTotalProgress;
    }

    public VideoItemProgress getVideoItemProgress() {
        return videoItemProgress;
    }

    public void setVideoItemProgress(VideoItemProgress videoItemProgress) {
        this.videoItemProgress = videoItemProgress;
    }
}
