/*
 * Holds only the id of the app a radio belongs to, parcelable through Parceler so it can travel
 * inside a parcelled model.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The app a radio belongs to; its id is compared with the logged-in app user id.
 */
@Parcel
public class RadioApps {
    @Expose
    @SerializedName("id")
    String id;

    public String getId() {
        return id;
    }
}
