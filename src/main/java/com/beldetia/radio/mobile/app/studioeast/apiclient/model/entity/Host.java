/*
 * Represents one host parsed from JSON through the Gson @SerializedName keys; its fields are
 * exposed through getters and setters. @Parcel lets Host$$Parcelable copy the package-private
 * fields directly in a fixed order. The strings default to empty strings, but images defaults to
 * null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;

import org.parceler.Parcel;

@Parcel
public class Host extends BaseModel {
    @SerializedName("name")
    @Expose
    String mName = "";
    @SerializedName("voice")
    @Expose
    String mVoice = "";
    @SerializedName("sex")
    @Expose
    String mSex = "";
    /**
     * Maps the JSON key "penyiar_id" to mPenyiarId, the value behind getPenyiarId and
     * setPenyiarId.
     */
    @SerializedName("penyiar_id")
    @Expose
    String mPenyiarId = "";
    @SerializedName("picture")
    @Expose
    String mPicture = "";
    @SerializedName("id")
    @Expose
    String mId  = "";
    @SerializedName("radioId")
    @Expose
    String mRadioId = "";
    @SerializedName("accountId")
    @Expose
    String accountId = "";
    @SerializedName("images")
    @Expose
    Images images = null;

    /**
     * Unlike CurationPageModel, this returns null when no images were parsed or set, so callers
     * must check it.
     */
    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getVoice() {
        return mVoice;
    }

    public void setVoice(String voice) {
        mVoice = voice;
    }

    public String getSex() {
        return mSex;
    }

    public void setSex(String sex) {
        mSex = sex;
    }

    public String getPenyiarId() {
        return mPenyiarId;
    }

    public void setPenyiarId(String penyiar_id) {
        mPenyiarId = penyiar_id;
    }

    public String getPicture() {
        return mPicture;
    }

    public void setPicture(String picture) {
        mPicture = picture;
    }

    /**
     * Overrides BaseModel's id with the value parsed from the "id" key.
     */
    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getRadioId() {
        return mRadioId;
    }

    public void setRadioId(String radioId) {
        mRadioId = radioId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }


}
