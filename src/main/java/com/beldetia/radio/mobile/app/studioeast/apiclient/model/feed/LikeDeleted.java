/*
 * Gson model for a count under JSON key count; mCount starts at 0, so an absent key gives 0, not
 * null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeDeleted {

    @Expose
    @SerializedName("count")
    private Integer mCount = 0;

    public Integer getCount() {
        return mCount;
    }

    public void setCount(Integer count) {
        mCount = count;
    }
}
