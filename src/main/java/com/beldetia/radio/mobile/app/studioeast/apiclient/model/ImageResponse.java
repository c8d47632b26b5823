/*
 * Carries the single image field, returned unchanged, or null when the reply lacks it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model;

import com.google.gson.annotations.Expose;

/**
 * The reply to an image upload: the stored image's path.
 */
public class ImageResponse {
    @Expose
    String image;

    public String getImage() {
        return image;
    }
}
