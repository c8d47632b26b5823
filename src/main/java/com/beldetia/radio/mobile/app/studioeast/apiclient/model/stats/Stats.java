/*
 * Mutable Gson model of a content's counters; a count the reply omits reads 0. The like, dislike
 * and comment setters only store the value and check no bounds, while shareCount has no setter and
 * keeps what the reply gave.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats;

import com.google.gson.annotations.Expose;

/**
 * How many likes, dislikes, shares and comments a content has.
 */
public class Stats {
    @Expose
    int likeCount;
    @Expose
    int dislikeCount;
    @Expose
    int shareCount;
    @Expose
    int commentCount;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
