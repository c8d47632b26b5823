/*
 * Body filled through setters; only getTitle reads a value back. The strings stay null until set,
 * while the two primitive flags always hold a value, false by default, and Gson writes primitives
 * whatever their value.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body that creates or edits an article.
 */
public class ArticleRequest {
    @Expose
    String title;
    @Expose
    String description;
    @Expose
    String content;
    @Expose
    String image;
    /**
     * Sent under the key "isPrivate", the same key Article reads into its own mPrivate.
     */
    @Expose
    @SerializedName("isPrivate")
    boolean mPrivate;
    @Expose
    boolean postToTimeline;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrivate(boolean aPrivate) {
        mPrivate = aPrivate;
    }

    public void setPostToTimeline(boolean postToTimeline) {
        this.postToTimeline = postToTimeline;
    }
}
