/*
 * Holds CDN URLs with no initializers or setters, so any quality the JSON omits stays null and
 * callers picking a quality must allow for that. Each @SerializedName key matches its field name,
 * so renaming a field keeps the wire name.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The CDN copies of an audio file: the original and one URL per quality, and the provider whose
 * signed cookie the player must send (compared with RealmPlayerCookie's provider ids).
 */
@Parcel
public class AudioCdn {
    @Expose
    @SerializedName("provider")
    String provider;
    @Expose
    @SerializedName("original")
    String original;
    @Expose
    @SerializedName("extraLow")
    String extraLow;
    @Expose
    @SerializedName("low")
    String low;
    @Expose
    @SerializedName("normal")
    String normal;
    @Expose
    @SerializedName("best")
    String best;
    @Expose
    @SerializedName("excellent")
    String excellent;

    public String getProvider() {
        return provider;
    }

    public String getOriginal() {
        return original;
    }

    public String getExtraLow() {
        return extraLow;
    }

    public String getLow() {
        return low;
    }

    public String getNormal() {
        return normal;
    }

    public String getBest() {
        return best;
    }

    public String getExcellent() {
        return excellent;
    }
}
