/*
 * Radio station entry in the preference picker: Gson fills its station fields from JSON, Parceler
 * passes it between components, and its selected flag is toggled against the server. onItemClick
 * reads the current flag and sends a remove request when it is set and an add request otherwise.
 * The flag changes only when that request answers, and the result is then reported through
 * PreferenceCallback. Children form a tree of further radio models that addChildren extends and
 * getChildren exposes as the same live list. The model offers no further items and a fixed colour.
 */
package com.beldetia.radio.mobile.app.studioeast.preference.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.studioeast.preference.PreferenceCallback;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The generated wrapper in this package reads and assigns these package-private fields directly,
 * so they must stay visible to it.
 */
@Parcel
public class PreferenceRadioModel extends BasePreferenceModel {
    public static final String TITLE_SPACER = "SVARASVARASAVRASAVRA";

    /**
     * May stay null after parsing; getImages covers that case.
     */
    @Expose
    @SerializedName("images")
    Images images = null;
    /**
     * Starts empty rather than null, so addChildren and getChildren work on a fresh model. Only a
     * parcel that recorded null can leave it null.
     */
    List<PreferenceRadioModel> children = new ArrayList<>();
    /**
     * Local selection state, changed only inside the preference request callbacks and carried
     * through parcels.
     */
    boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIdSuararadio() {
        return mIdSuararadio;
    }

    public void setIdSuararadio(String mIdSuararadio) {
        this.mIdSuararadio = mIdSuararadio;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String mWebsite) {
        this.mWebsite = mWebsite;
    }

    public String getStream1() {
        return mStream1;
    }

    public void setStream1(String mStream1) {
        this.mStream1 = mStream1;
    }

    public String getStream2() {
        return mStream2;
    }

    public void setStream2(String mStream2) {
        this.mStream2 = mStream2;
    }

    public String getStatStream1() {
        return mStatStream1;
    }

    public void setStatStream1(String mStatStream1) {
        this.mStatStream1 = mStatStream1;
    }

    public String getStatStream2() {
        return mStatStream2;
    }

    public void setStatStream2(String mStatStream2) {
        this.mStatStream2 = mStatStream2;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getFrequency() {
        return mFrequency;
    }

    public void setFrequency(String mFrequency) {
        this.mFrequency = mFrequency;
    }

    public String getBand() {
        return mBand;
    }

    public void setBand(String mBand) {
        this.mBand = mBand;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public String getPhoneLive() {
        return mPhoneLive;
    }

    public void setPhoneLive(String mPhoneLive) {
        this.mPhoneLive = mPhoneLive;
    }

    public String getSmsNumber() {
        return mSmsNumber;
    }

    public void setSmsNumber(String mSmsNumber) {
        this.mSmsNumber = mSmsNumber;
    }

    public String getApiUrl() {
        return mApiUrl;
    }

    public void setApiUrl(String mApiUrl) {
        this.mApiUrl = mApiUrl;
    }

    public String getFacebookAppId() {
        return mFacebookAppId;
    }

    public void setFacebookAppId(String mFacebookAppId) {
        this.mFacebookAppId = mFacebookAppId;
    }

    public String getFacebookPageId() {
        return mFacebookPageId;
    }

    public void setFacebookPageId(String mFacebookPageId) {
        this.mFacebookPageId = mFacebookPageId;
    }

    public String getTwitterId() {
        return mTwitterId;
    }

    public void setTwitterId(String mTwitterId) {
        this.mTwitterId = mTwitterId;
    }

    public Boolean getEnabled() {
        return mEnabled;
    }

    public void setEnabled(Boolean mEnabled) {
        this.mEnabled = mEnabled;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String mUpdatedAt) {
        this.mUpdatedAt = mUpdatedAt;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }


    /**
     * Substitutes a new empty Images when none was parsed, so getImage and the holders can chain
     * getImage300 without a null check. The substitute is not stored, so each such call gets a
     * fresh one.
     */
    public Images getImages() {
        return images == null ? new Images() : images;
    }


    public void setImages(Images images) {
        this.images = images;
    }

    @Override
    public String getTitle() {
        return mName;
    }

    @Override
    public String getImage() {
        return getImages().getImage300();
    }

    @Override
    public List<? extends BasePreferenceModel> getChildren() {
        return children;
    }

    /**
     * Always an empty list, consistent with hasMore returning false.
     */
    @Override
    public List<? extends BasePreferenceModel> showMore() {
        return new ArrayList<>();
    }

    @Override
    public void onItemClick(Context context, final PreferenceCallback preferenceCallback) {
        AppService appService = ServiceGenerator.createServiceWithAuth(AppService.class, context);

        if (isSelected) {
            removePreference(context, appService, preferenceCallback);
        } else {
            addPreference(context, appService, preferenceCallback);
        }
    }

    /**
     * Sends the logged-in user ids, the fixed type radio and this station's id. The flag becomes
     * true only on a 2xx response; an error status or a network failure leaves it false, and the
     * callback receives the final flag either way.
     */
    private void addPreference(Context context, AppService appService, final PreferenceCallback preferenceCallback) {
        appService.setPreference(
                AuthenticationUtils.getLoggeInUserId(context)
                , AuthenticationUtils.getLoggeInAppUserId(context)
                , "radio"
                , mId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                preferenceCallback.onComplate(isSelected);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // String.valueOf turns a null exception message into printable text.
                Log.e("Add Preference", String.valueOf(t.getMessage()));
                isSelected = false;
                preferenceCallback.onComplate(isSelected);
            }
        });
    }

    /**
     * Mirror of addPreference: a 2xx response clears the flag. An error status or a failure sets
     * it back to true, so the item stays shown as selected.
     */
    private void removePreference(Context context, AppService appService, final PreferenceCallback preferenceCallback) {
        appService.removePreference(
                AuthenticationUtils.getLoggeInUserId(context)
                , AuthenticationUtils.getLoggeInAppUserId(context)
                , "radio"
                , mId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.e("remove Preference",response.message());
                if (response.isSuccessful()) {
                    isSelected = false;
                } else {
                    isSelected = true;
                }
                preferenceCallback.onComplate(isSelected);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e("remove Preference",String.valueOf(t.getMessage()));
                isSelected = true;
                preferenceCallback.onComplate(isSelected);
            }
        });
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * A fixed white colour for every radio entry, whatever the station data holds.
     */
    @Override
    public String getColor() {
        return "#ffffff";
    }

    /**
     * Text fields default to empty strings, so a model created without JSON input returns empty
     * text rather than null from its getters.
     */
    @SerializedName("id_suararadio")
    @Expose
    String mIdSuararadio = "";

    @SerializedName("name")
    @Expose
    String mName = "";

    @SerializedName("website")
    @Expose
    String mWebsite = "";

    @SerializedName("stream_1")
    @Expose
    String mStream1 = "";

    @SerializedName("stream_2")
    @Expose
    String mStream2 = "";

    @SerializedName("stat_stream_1")
    @Expose
    String mStatStream1 = "";

    @SerializedName("stat_stream_2")
    @Expose
    String mStatStream2 = "";

    @SerializedName("city")
    @Expose
    String mCity = "";

    @SerializedName("frequency")
    @Expose
    String mFrequency = "";

    @SerializedName("band")
    @Expose
    String mBand = "";

    @SerializedName("category")
    @Expose
    String mCategory = "";

    @SerializedName("phone_live")
    @Expose
    String mPhoneLive = "";

    @SerializedName("sms_number")
    @Expose
    String mSmsNumber = "";

    @SerializedName("api_url")
    @Expose
    String mApiUrl = "";

    @SerializedName("facebook_app_id")
    @Expose
    String mFacebookAppId = "";

    @SerializedName("facebook_page_id")
    @Expose
    String mFacebookPageId = "";

    @SerializedName("twitter_id")
    @Expose
    String mTwitterId = "";

    /**
     * Boxed so it can be null; the parcel wrapper keeps that third state with its -1 marker.
     */
    @SerializedName("enabled")
    @Expose
    Boolean mEnabled = false;

    /**
     * Station id, sent as the item id in both the add and remove preference requests.
     */
    @SerializedName("id")
    @Expose
    String mId = "";

    @SerializedName("createdAt")
    @Expose
    String mCreatedAt = "";

    @SerializedName("updatedAt")
    @Expose
    String mUpdatedAt = "";

    @SerializedName("address")
    @Expose
    String mAddress = "";

    /**
     * Appends to the existing list, so passing the same list twice duplicates those children. A
     * null argument throws NullPointerException.
     */
    public void addChildren(List<PreferenceRadioModel> preferenceRadioModel) {
        children.addAll(preferenceRadioModel);
    }
}
