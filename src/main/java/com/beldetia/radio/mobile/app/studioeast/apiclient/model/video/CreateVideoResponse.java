/*
 * Single-field Gson reply; getVideo() returns null when the reply has no video field.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.video;

import com.google.gson.annotations.Expose;

/**
 * The reply to a video file upload: the stored file's path.
 */
public class CreateVideoResponse {
    @Expose
    String video;

    public String getVideo() {
        return video;
    }
}
