/*
 * Holds the URLs of one content's pictures as Gson and Parceler read and write them, giving the
 * rest of the model one type to ask for a size. Plain getters return the field as set, which can
 * still be null if the JSON holds an explicit null. The getters for the nested cover and vertical
 * sets replace a null with a new empty set and store it, and getPlaceholderWide falls back to the
 * square placeholder.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The image set of a content: square sizes, a wide cover, the original, the placeholder colour
 * and the wide and vertical variants. Every field starts non-null, so a model whose JSON leaves
 * one out still hands callers an empty string or an empty nested set.
 */
@Parcel
public class Images {
    @Expose
    @SerializedName("image64")
    String image64 = "";
    @Expose
    @SerializedName("image150")
    String image150 = "";
    @Expose
    @SerializedName("image300")
    String image300 = "";
    @Expose
    @SerializedName("image640")
    String image640 = "";
    @Expose
    @SerializedName("imagew640")
    String imagew640 = "";
    @Expose
    @SerializedName("imageOri")
    String imageOri = "";
    @Expose
    @SerializedName("placeholder")
    String placeholder = "";
    @Expose
    @SerializedName("placeholderWide")
    String placeholderWide = "";
    @Expose
    @SerializedName("coverImages")
    CoverImages coverImages = new CoverImages();
    @Expose
    @SerializedName("verticalImage")
    VerticalImage verticalImage = new VerticalImage();

    public String getImage64() {
        return image64;
    }

    public void setImage64(String image64) {
        this.image64 = image64;
    }

    public String getImage150() {
        return image150;
    }

    public void setImage150(String image150) {
        this.image150 = image150;
    }

    public String getImage300() {
        return image300;
    }

    public void setImage300(String image300) {
        this.image300 = image300;
    }

    public String getImage640() {
        return image640;
    }

    public void setImage640(String image640) {
        this.image640 = image640;
    }

    public String getImagew640() {
        return imagew640;
    }

    public void setImagew640(String imagew640) {
        this.imagew640 = imagew640;
    }

    public String getImageOri() {
        return imageOri;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * The placeholder for wide covers; the square one when the server sends none.
     */
    public String getPlaceholderWide() {
        // trim makes a blank value count as missing too: with placeholderWide set to " " the
        // square placeholder is returned, which may itself be "".
        if (placeholderWide == null || placeholderWide.trim().isEmpty())
            return getPlaceholder();
        return placeholderWide;
    }

    /**
     * Never null: an images object whose JSON has no coverImages gets an empty set.
     */
    public CoverImages getCoverImages() {
        // The new set is stored, unlike the one Document.getImages hands out, so later calls
        // return the same instance and changes to it are kept.
        if (coverImages == null)
            coverImages = new CoverImages();
        return coverImages;
    }

    public void setCoverImages(CoverImages coverImages) {
        this.coverImages = coverImages;
    }

    public VerticalImage getVerticalImage() {
        // Same lazy fill as getCoverImages: the empty set is created once and kept.
        if (verticalImage == null)
            verticalImage = new VerticalImage();
        return verticalImage;
    }
}
