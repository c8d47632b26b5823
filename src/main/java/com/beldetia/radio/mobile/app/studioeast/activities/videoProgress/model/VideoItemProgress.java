/*
 * Gson model of one video with its owner and watch stats. Strings and nested objects start
 * non-null. The getters for images, owner and stats build an empty object whenever parsing left
 * null, so callers can chain calls without checks.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;

import java.util.Date;

/**
 * One video with how far the user has watched it.
 */
public class VideoItemProgress {

    /**
     * Gson builds the object through its no-arg constructor, so "" stays when a key is absent. An
     * explicit null in the JSON still overwrites it, and getId then returns null.
     */
    @Expose
    @SerializedName("id")
    String id = "";

    @Expose
    @SerializedName("name")
    String name = "";

    @Expose
    @SerializedName("images")
    Images images;

    @Expose
    @SerializedName("owner")
    VideoOwner owner = new VideoOwner();

    @Expose
    @SerializedName("createdAt")
    Date createdAt;

    @Expose
    @SerializedName("stats")
    VideoItemStats stats = new VideoItemStats();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Images getImages() {
        // The fallback is a new object on each call and is not stored.
        return images == null ? new Images() : images;
    }

    public VideoOwner getOwner() {
        return owner == null ? new VideoOwner() : owner;
    }

    /**
     * No fallback here: null when the JSON has no date.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public VideoItemStats getStats() {
        return stats == null ? new VideoItemStats() : stats;
    }

    /**
     * The account that published the video.
     */
    public static class VideoOwner {
        @Expose
        @SerializedName("id")
        String id = "";

        @Expose
        @SerializedName("name")
        String name = "";

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
