/*
 * Gson model of one like record. dislike defaults to false, so a reply without it reads as a like,
 * and setDislike changes only the held copy without sending anything.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats;

import com.google.gson.annotations.Expose;

/**
 * The user's like of a content: dislike is true for a thumbs-down, false for a like.
 */
public class LikeResponse {
    @Expose
    String id;
    @Expose
    boolean dislike;

    public String getId() {
        return id;
    }

    public boolean isDislike() {
        return dislike;
    }

    public void setDislike(boolean dislike) {
        this.dislike = dislike;
    }
}
