/*
 * Converts an owner entity from the API to a Realm object and back, with images handled by
 * ImagesData in both directions.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner;

import io.realm.RealmObject;

/**
 * Declares no primary key, so Realm does not enforce one row per owner id.
 */
public class OwnerData extends RealmObject {
    String id;
    String firstName;
    String lastName;
    String username;
    ImagesData images;

    public OwnerData() {}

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ImagesData getImages() {
        return images;
    }

    public void setImages(ImagesData images) {
        this.images = images;
    }

    /**
     * Creates a new unmanaged OwnerData copying id, names and username, and converts the images
     * through ImagesData.clone. The argument must not be null, since its getters are called
     * directly.
     */
    public static OwnerData clone(Owner mOwner) {
        OwnerData mNew = new OwnerData();
        mNew.setId(mOwner.getId());
        mNew.setFirstName(mOwner.getFirstName());
        mNew.setLastName(mOwner.getLastName());
        mNew.setUsername(mOwner.getUsername());
        mNew.setImages(ImagesData.clone(mOwner.getImages()));
        return mNew;
    }

    /**
     * Reverse of clone; it calls getImages().getImages() directly, so images must be non-null for
     * the conversion to succeed.
     */
    public Owner getOwner() {
        Owner owner = new Owner();
        owner.setId(this.getId());
        owner.setFirstName(this.getFirstName());
        owner.setLastName(this.getLastName());
        owner.setUsername(this.getUsername());
        owner.setImages(this.getImages().getImages());
        return owner;
    }
}
