/*
 * Plain holder for aggregated viewing progress: a list of per-content-type totals plus an overall
 * count. Every field is initialised, so a new instance holds an empty list, 0, empty strings and
 * zero durations instead of nulls. VideoTotalData reuses VideoItemStats.DurationDetail for its
 * total and played durations, so those carry a value and a unit like the per-item stats. Unlike
 * VideoItemStats, these fields have no Gson annotations.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model;

import java.util.ArrayList;
import java.util.List;

public class VideoTotalProgress {

    /**
     * setData stores the caller's list reference itself, so later changes to that list show
     * through getData.
     */
    List<VideoTotalData> data = new ArrayList<>();
    /**
     * Kept separately from data.size(); nothing here keeps the two in step.
     */
    int totalCount = 0;

    public List<VideoTotalData> getData() {
        return data;
    }

    public void setData(List<VideoTotalData> data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public static class VideoTotalData {
        String contentType = "";
        /**
         * Count and percent are kept as strings, so a caller that needs numbers must parse them.
         */
        String progressCount =  "";
        String progressPercent ="";
        VideoItemStats.DurationDetail totalDuration = new VideoItemStats.DurationDetail();
        VideoItemStats.DurationDetail totalPlayed =   new VideoItemStats.DurationDetail();

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getProgressCount() {
            return progressCount;
        }

        public void setProgressCount(String progressCount) {
            this.progressCount = progressCount;
        }

        public String getProgressPercent() {
            return progressPercent;
        }

        public void setProgressPercent(String progressPercent) {
            this.progressPercent = progressPercent;
        }

        public VideoItemStats.DurationDetail getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(VideoItemStats.DurationDetail totalDuration) {
            this.totalDuration = totalDuration;
        }

        public VideoItemStats.DurationDetail getTotalPlayed() {
            return totalPlayed;
        }

        public void setTotalPlayed(VideoItemStats.DurationDetail totalPlayed) {
            this.totalPlayed = totalPlayed;
        }
    }
}
