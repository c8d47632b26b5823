/*
 * Parceler-enabled set of cover URLs. Each starts empty, so a missing key reads as empty text,
 * while an explicit JSON null replaces it. The three sizes have getters and setters, but
 * placeholder can only be read.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Wide cover images in three widths and their placeholder. The fields are package-private because
 * the entities beside this class read them directly.
 */
@Parcel
public class CoverImages {
    @Expose
    @SerializedName("coverImage300")
    String coverImage300 = "";
    @Expose
    @SerializedName("coverImage640")
    String coverImage640 = "";
    @Expose
    @SerializedName("coverImage1280")
    String coverImage1280 = "";
    @Expose
    @SerializedName("placeholder")
    String placeholder = "";

    public String getCoverImage300() {
        return coverImage300;
    }

    public void setCoverImage300(String coverImage300) {
        this.coverImage300 = coverImage300;
    }

    public String getCoverImage640() {
        return coverImage640;
    }

    public void setCoverImage640(String coverImage640) {
        this.coverImage640 = coverImage640;
    }

    public String getCoverImage1280() {
        return coverImage1280;
    }

    public void setCoverImage1280(String coverImage1280) {
        this.coverImage1280 = coverImage1280;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
