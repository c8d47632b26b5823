/*
 * Gson model holding one vertical image string under JSON key verticalImage720, annotated for
 * Parceler so its wrapper can parcel it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class VerticalImage {

    @Expose
    @SerializedName("verticalImage720")
    String verticalImage720 = "";

    public String getVerticalImage720() {
        return verticalImage720;
    }

    public void setVerticalImage720(String verticalImage720) {
        this.verticalImage720 = verticalImage720;
    }
}
