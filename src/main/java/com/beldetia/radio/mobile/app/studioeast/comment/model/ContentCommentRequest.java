/*
 * Holds the one "message" field that Gson writes into the JSON body. The field carries @Expose, so
 * a Gson built to skip unannotated fields still writes it.
 */
package com.beldetia.radio.mobile.app.studioeast.comment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new comment on a content (music, upload, radio content, video, playlist).
 */
public class ContentCommentRequest {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
