/*
 * Carries only the comment text; Gson writes message as the single field of the request body.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed;

import com.google.gson.annotations.Expose;

/**
 * The body that posts or edits a comment.
 */
public class CommentRequest {
    @Expose
    String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
