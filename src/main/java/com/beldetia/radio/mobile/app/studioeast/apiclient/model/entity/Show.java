/*
 * Holds one show entry as received in JSON: text fields, an Images object and an id, each bound to
 * a JSON key by Gson's @SerializedName. @Expose marks every field for a Gson instance that only
 * handles exposed fields. @Parcel lets Parceler build Show$$Parcelable, which sets these
 * package-private fields directly from the same package. Because of that direct access, making a
 * field private or renaming it changes that class too.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;

import org.parceler.Parcel;

@Parcel
public class Show extends BaseModel {
    @Expose
    @SerializedName("images")
    Images mImages = new Images();

    @Expose
    @SerializedName("acara_id")
    String mAcaraId = "";

    @Expose
    @SerializedName("cover_art")
    String mCoverArt = "";

    @Expose
    @SerializedName("cover")
    String mCover = "";

    @Expose
    @SerializedName("finish_time")
    String mFinishTime = "";

    @Expose
    @SerializedName("name")
    String mName = "";

    @Expose
    @SerializedName("description")
    String mDescription = "";

    @Expose
    @SerializedName("from_date")
    String mFromDate = "";

    @Expose
    @SerializedName("to_date")
    String mToDate = "";

    @Expose
    @SerializedName("start_time")
    String mStartTime = "";

    @Expose
    @SerializedName("week_id")
    String mWeekId = "";

    @Expose
    @SerializedName("days")
    String mDays = "";

    @Expose
    @SerializedName("id")
    String mId = "";

    /**
     * The key is matched exactly, so "radioId" must match the response's spelling even though
     * other keys use underscores.
     */
    @Expose
    @SerializedName("radioId")
    String mRadioId = "";

    public Images getImages() {
        return mImages;
    }

    public void setImages(Images images) {
        this.mImages = images;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getFromDate() {
        return mFromDate;
    }

    public void setFromDate(String fromDate) {
        this.mFromDate = fromDate;
    }

    public String getToDate() {
        return mToDate;
    }

    public void setToDate(String toDate) {
        this.mToDate = toDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

    public String getFinishTime() {
        return mFinishTime;
    }

    public void setFinishTime(String finishTime) {
        this.mFinishTime = finishTime;
    }

    public String getAcaraId() {
        return mAcaraId;
    }

    public void setAcaraId(String acaraId) {
        this.mAcaraId = acaraId;
    }

    public String getWeekId() {
        return mWeekId;
    }

    public void setWeekId(String weekId) {
        this.mWeekId = weekId;
    }

    public String getDays() {
        return mDays;
    }

    public void setDays(String days) {
        this.mDays = days;
    }

    public String getCoverArt() {
        return mCoverArt;
    }

    public void setCoverArt(String coverArt) {
        this.mCoverArt = coverArt;
    }

    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        this.mCover = cover;
    }

    /**
     * Overriding BaseModel's getId means code that handles any BaseModel gets this show's "id"
     * value.
     */
    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getRadioId() {
        return mRadioId;
    }

    public void setRadioId(String radioId) {
        this.mRadioId = radioId;
    }
}
