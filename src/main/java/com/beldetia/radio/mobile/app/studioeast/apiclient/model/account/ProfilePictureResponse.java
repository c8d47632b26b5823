/*
 * A read-only reply holding the path under which the server stored an uploaded profile picture;
 * the path is null if the reply omits it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.account;

import com.google.gson.annotations.Expose;

/**
 * The reply to a profile picture upload: the stored picture's path.
 */
public class ProfilePictureResponse {
    @Expose
    String profilePicture;

    public String getProfilePicture() {
        return profilePicture;
    }
}
