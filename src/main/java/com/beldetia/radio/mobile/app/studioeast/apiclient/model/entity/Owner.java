/*
 * Holds an owner's profile as parsed by Gson from the keys named in @SerializedName, and is made
 * parcelable through Parceler's @Parcel. Owner$$Parcelable reads and writes these fields directly,
 * bypassing the setters. The string fields start as empty strings, though a setter, Gson or the
 * parcel read can still store null. Every image getter goes through getImages, which never returns
 * null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;

import org.parceler.Parcel;

@Parcel
public class Owner extends BaseModel {

    /**
     * Stays null until Gson, the parcel read or setImages fills it; getImages covers the null
     * case.
     */
    @SerializedName("images")
    @Expose
    Images images;

    @SerializedName("profilePicture")
    @Expose
    String mProfilePicture = "";

    @SerializedName("username")
    @Expose
    String mUsername = "";

    @SerializedName("firstName")
    @Expose
    String mFirstName = "";

    @SerializedName("lastName")
    @Expose
    String mLastName = "";

    @SerializedName("id")
    @Expose
    String mId = "";

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    /**
     * Replaces BaseModel's id with the value of the JSON "id" key.
     */
    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getProfilePicture() {
        return mProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.mProfilePicture = profilePicture;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String first_name) {
        this.mFirstName = first_name;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String last_name) {
        this.mLastName = last_name;
    }

    /**
     * @return the images, or an empty Images instance when none are set
     */
    public Images getImages() {
        // The fallback is a new object on each call and is not stored, so changes to it are not
        // kept on this Owner.
        return null == images ? new Images() : images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public String getCoverImageSmall() {
        return getImages().getImage64();
    }

    public String getCoverImageMedium() {
        return getImages().getImage150();
    }

    public String getCoverImageLarge() {
        return getImages().getImage300();
    }

    public String getCoverImageExtraLarge() {
        return getImages().getImage640();
    }

    /**
     * The wide variants read public fields of whatever getCoverImages returns on the Images
     * instance.
     */
    public String getWideCoverImageSmall() {
        return getImages().getCoverImages().coverImage300;
    }

    public String getWideCoverImageMedium() {
        return getImages().getCoverImages().coverImage640;
    }

    public String getWideCoverImageLarge() {
        return getImages().getCoverImages().coverImage1280;
    }

    public String getCoverImageWide() {
        return getImages().getImagew640();
    }

    public String getImageOri() {
        return getImages().getImageOri();
    }
}
