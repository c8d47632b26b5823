/*
 * A read-only reply holding the path under which the server stored an uploaded cover picture; the
 * path is null if the reply omits it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.account;

import com.google.gson.annotations.Expose;

/**
 * The reply to a cover picture upload: the stored picture's path.
 */
public class CoverPictureResponse {
    @Expose
    String coverPicture;

    public String getCoverPicture() {
        return coverPicture;
    }
}
