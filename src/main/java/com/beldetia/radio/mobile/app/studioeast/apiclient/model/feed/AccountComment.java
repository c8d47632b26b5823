/*
 * Holds a comment author's identity as Gson reads it and Parceler carries it. Strings start as "",
 * and getFullName and getImages stay null-safe when the JSON holds explicit nulls.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;

import org.parceler.Parcel;

/**
 * The author of a comment as the comment carries it.
 */
@Parcel
public class AccountComment {
    @Expose
    String id = "";
    @Expose
    String username = "";
    @Expose
    String firstName = "";
    @Expose
    String lastName = "";
    /**
     * profilePicture has a setter but no getter here; pictures are read through getImages.
     */
    @Expose
    String profilePicture = "";
    @Expose
    Images images = new Images();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name joined by a space, leaving out a missing part.
     */
    public String getFullName() {
        // Each part is trimmed, then the joined string again, which drops the space left by an
        // empty part. Example: "Ana " and null give "Ana"; both empty give "".
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        return (first + " " + last).trim();
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public Images getImages() {
        // A null field gets a fresh empty set that is not stored back.
        if (images == null)
            return new Images();
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }
}
