/*
 * Collects profile changes through setters only, with no getters and no checks on the values.
 * Fields never set stay null, and Gson's default settings drop them from the JSON, so only the
 * fields a caller set appear in the body.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.account;

import com.google.gson.annotations.Expose;

/**
 * The body that updates an account's profile.
 */
public class UpdateRequest {
    @Expose
    String firstName;
    @Expose
    String lastName;
    @Expose
    String email;
    @Expose
    String username;
    @Expose
    String birthday;
    @Expose
    String gender;
    /**
     * A string value, of the same type as the path ProfilePictureResponse returns; no image data
     * goes into this body.
     */
    @Expose
    String profilePicture;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}
