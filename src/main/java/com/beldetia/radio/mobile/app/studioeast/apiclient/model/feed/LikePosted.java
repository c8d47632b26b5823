/*
 * Read by Gson; count is boxed, so an explicit JSON null reaches getCount as null, unlike the 0 an
 * absent key leaves.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed;

import com.google.gson.annotations.Expose;

/**
 * The reply to liking a post: the post's like count after the like.
 */
public class LikePosted {
    @Expose
    Integer count = 0;

    public Integer getCount() {
        return count;
    }
}
